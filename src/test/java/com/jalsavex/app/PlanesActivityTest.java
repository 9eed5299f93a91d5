/*
 * Checks PlanesActivity's two plan tabs: each tab click refills the title, price, four details and
 * button, and dims the other tab. texts() joins those seven texts and both tabs' alpha values with
 * "|", so one string captures the whole screen state. The continue button opens the pricing page
 * for the plan shown, and the back button finishes the activity.
 */
package com.jalsavex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlanesActivityTest {

    private static String texts(PlanesActivity activity) {
        StringBuilder all = new StringBuilder();
        for (int id : new int[]{R.id.txtTituloPlan, R.id.txtPrecio, R.id.txtDetalle1, R.id.txtDetalle2,
                R.id.txtDetalle3, R.id.txtDetalle4, R.id.btnElegirPlan}) {
            all.append(((TextView) activity.findViewById(id)).getText()).append('|');
        }
        TextView mensual = activity.findViewById(R.id.tabMensual);
        TextView anual = activity.findViewById(R.id.tabAnual);
        // Tab alphas end the string; the chosen tab is 1.0 and the other 0.25, as the annual case
        // shows.
        return all.append(mensual.getAlpha()).append('|').append(anual.getAlpha()).toString();
    }

    @Test
    public void tabsSetEveryViewAndContinueOpensThePricingPageOfThePlan() {
        PlanesActivity activity = Robolectric.setupActivity(PlanesActivity.class);
        // The monthly state is recorded at start, so switching back can be compared against it
        // exactly.
        String mensual = texts(activity);
        assertTrue(mensual.startsWith("Plan Mensual|MXN $10 / mes|"));
        assertTrue(shadowOf((View) activity.findViewById(R.id.tabAnual)).getOnClickListener() instanceof PlanesClickListener);

        activity.findViewById(R.id.tabAnual).performClick();
        assertEquals("Plan Anual|MXN $99 / año|💎 Acceso completo todo el año|💰 Pagas 10 meses y recibes 12|"
                + "🚀 Ahorro frente al plan mensual|🌎 Precio ultra bajo, tu banco convierte a tu moneda local|"
                + "Continuar con plan anual|0.25|1.0", texts(activity));
        activity.findViewById(R.id.btnElegirPlan).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The page opened carries plan=anual in its query, and plan=mensual after switching back.
        assertEquals("https://alerts.example/precios?plan=anual", page.getDataString());

        activity.findViewById(R.id.tabMensual).performClick();
        assertEquals(mensual, texts(activity));
        activity.findViewById(R.id.btnElegirPlan).performClick();
        assertEquals("https://alerts.example/precios?plan=mensual", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.btnRegresarPlanes).performClick();
        assertTrue(activity.isFinishing());
    }
}
