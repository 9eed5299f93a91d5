package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.*;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.n0_2;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.l_2;
import androidx.appcompat.widget.n3_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.m0_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.*;
import j.d0_2;
import j.d_2;
import j.e_2;
import j.k_2;
import j.m_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DelegatingCallbackTest {
    private final android.content.Context ctx = RuntimeEnvironment.getApplication();
    private final List<Object> log = new ArrayList<>();
    private final WindowInsetsCompat o = insets(20);

    private static WindowInsetsCompat insets(int top) {
        return WindowInsetsCompat.toWindowInsetsCompat(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(1, top, 3, 4)).build());
    }

    private static List<Integer> padding(View v) {
        return List.of(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
    }

    @Test
    public void appliesInsetsByLayoutType() {
        AppBarLayout bar = new AppBarLayout(ctx);
        bar.setFitsSystemWindows(true);
        bar.statusBarForeground = new ColorDrawable();
        assertSame(o, new DelegatingCallback(28, bar).onApplyWindowInsets(bar, o));
        assertTrue(bar.lastInsets == o && !bar.willNotDraw());
        bar.setFitsSystemWindows(false);
        new DelegatingCallback(28, bar).onApplyWindowInsets(bar, o);
        assertTrue(bar.lastInsets == null && bar.willNotDraw());

        CoordinatorLayout coordinator = new CoordinatorLayout(ctx);
        assertSame(o, new DelegatingCallback(0, coordinator).onApplyWindowInsets(coordinator, o));
        assertTrue(coordinator.lastInsets == o && coordinator.drawStatusBarBackground && !coordinator.willNotDraw());
        new DelegatingCallback(0, coordinator).onApplyWindowInsets(coordinator, insets(0));
        assertTrue(!coordinator.drawStatusBarBackground && coordinator.willNotDraw());

        ScrimInsetsFrameLayout scrim = new ScrimInsetsFrameLayout(ctx);
        scrim.insetForeground = new ColorDrawable();
        assertEquals(0, new DelegatingCallback(16, scrim).onApplyWindowInsets(scrim, o).getSystemWindowInsetTop()); // consumed
        assertEquals(new Rect(1, 20, 3, 4), scrim.insets);
        assertFalse(scrim.willNotDraw());

        CollapsingToolbarLayout collapsing = new CollapsingToolbarLayout(ctx);
        collapsing.setFitsSystemWindows(true);
        assertEquals(0, new DelegatingCallback(5, collapsing).onApplyWindowInsets(collapsing, o).getSystemWindowInsetTop());
        assertSame(o, collapsing.lastInsets);
    }

    @Test
    public void addsInsetsToRelativePadding() {
        NavigationRailView rail = new NavigationRailView(ctx);
        rail.paddingTopSystemWindowInsets = true;
        rail.paddingBottomSystemWindowInsets = false;
        View ltr = new View(ctx);
        assertSame(o, new DelegatingCallback(0, rail).onApplyWindowInsets(ltr, o, new ViewUtils.RelativePadding(10, 10, 10, 10)));
        assertEquals(List.of(11, 30, 10, 10), padding(ltr)); // start + left, top + top

        rail.paddingTopSystemWindowInsets = rail.paddingBottomSystemWindowInsets = null; // null follows fitsSystemWindows
        rail.setFitsSystemWindows(true);
        View rtl = new View(ctx) { @Override public int getLayoutDirection() { return LAYOUT_DIRECTION_RTL; } };
        new DelegatingCallback(0, rail).onApplyWindowInsets(rtl, o, new ViewUtils.RelativePadding(10, 10, 10, 10));
        assertEquals(List.of(10, 30, 13, 14), padding(rtl));
    }

    @Test
    public void menuCallbacks() {
        k_2 root = new k_2();
        d0_2 sub = new d0_2(root, new m_2(42));
        l_2 presenter = new l_2();
        presenter.f = new j.w_2() {
            @Override public void a(k_2 menu, boolean all) { log.add("presenter closed " + all); }
            @Override public boolean d(k_2 menu) { return log.add("open"); }
        };
        DelegatingCallback callback = new DelegatingCallback(0, presenter);
        callback.a(sub, true);
        assertTrue(root.closed && !sub.closed);
        presenter.d = sub;
        assertFalse(callback.d(sub)); // refused
        presenter.d = root;
        assertTrue(callback.d(sub) && presenter.z == 42);

        MenuItem item = new RoboMenuItem();
        ActionMenuView menuView = new ActionMenuView(ctx);
        DelegatingCallback viewCallback = new DelegatingCallback(8, menuView);
        assertFalse(viewCallback.h(root, item)); // no listener
        menuView.w = new j.i_2() {
            @Override public boolean h(k_2 menu, MenuItem item) { return false; }
            @Override public void g(k_2 menu) { log.add("mode changed"); }
        };
        viewCallback.g(root);
        Toolbar toolbar = new Toolbar(ctx);
        menuView.B = new n3_2(toolbar);
        toolbar.J = new n0_2(new ToolbarActionBar((Window.Callback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {Window.Callback.class},
                (proxy, method, args) -> log.add(method.getName() + " " + args[0]))));
        assertTrue(viewCallback.h(root, item));
        assertEquals(List.of("presenter closed true", "open", "mode changed",
                "onMenuItemSelected 0"), log);
    }

    @Test
    public void hoverSchedulesAfter200msAndCancels() {
        k_2 first = new k_2(), second = new k_2();
        e_2 popup = new e_2(new Handler(Looper.getMainLooper()));
        popup.i.add(new d_2(first));
        popup.i.add(new d_2(second));
        DelegatingCallback callback = new DelegatingCallback(0, popup);
        callback.l(first, new m_2(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertFalse(second.closed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(second.closed && !first.closed);
        second.closed = false;

        callback.l(first, new m_2(1));
        callback.e(first, new RoboMenuItem()); // cancels by token
        callback.l(first, new m_2(1));
        callback.l(new k_2(), new m_2(1)); // unknown menu: clears all, schedules nothing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(second.closed);
    }

    @Test
    public void migrationsSheetSpaceFactoryAndObserver() {
        DelegatingCallback rooms = new DelegatingCallback(3);
        h1.b_2 m23 = new h1.b_2(2, 3), m13 = new h1.b_2(1, 3), later = new h1.b_2(1, 2);
        rooms.addMigrations(m23, m13, new h1.b_2(1, 2), later);
        assertEquals(Map.of(2, Map.of(3, m23), 1, Map.of(2, later, 3, m13)), rooms.target);

        SideSheetBehavior<View> sheet = new SideSheetBehavior<>();
        DelegatingCallback space = new DelegatingCallback(0, sheet);
        sheet.m = 1000;
        sheet.l = 300;
        sheet.n = 100;
        assertEquals(600, space.getRemainingSheetSpace());
        sheet.n = 800;
        assertEquals(0, space.getRemainingSheetSpace()); // clamped

        DelegatingCallback factory = new DelegatingCallback(new e1.d_2[] {new e1.d_2(m0_2.class)});
        assertTrue(factory.f(m0_2.class, new e1.c_2()) instanceof m0_2);
        assertThrows(IllegalArgumentException.class, () -> factory.f(Object.class, new e1.c_2()));

        androidx.lifecycle.c0_2 liveData = new androidx.lifecycle.c0_2();
        new DelegatingCallback(liveData, new androidx.work.impl.model.a_2()).onChanged(null);
        assertEquals(0L, liveData.value);
    }
}
