/*
 * Runs DelegatingCallback against real AndroidX and Material objects under Robolectric. Most cases
 * build a callback from an int and the object it forwards to, invoke one callback method, then
 * read that object's fields to see the effect: insets kept or consumed, padding, menus closed or
 * opened, delayed hover work, a migration map, sheet space, view model creation and a LiveData
 * value. The stub listeners append to the shared log, and menuCallbacks checks the order of its
 * entries at the end.
 */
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
import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.ViewModelInitializer;
import androidx.room.migration.Migration;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DelegatingCallbackTest {
    private final android.content.Context ctx = RuntimeEnvironment.getApplication();
    private final List<Object> log = new ArrayList<>();
    /**
     * System-bar insets of left 1, top 20, right 3 and bottom 4, shared by the inset and padding
     * tests.
     */
    private final WindowInsetsCompat o = insets(20);

    /**
     * Only the top varies, so insets(0) gives the case with no top inset.
     */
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
        // With fitsSystemWindows on and a status bar foreground set, the bar keeps the very insets
        // object it was given and turns drawing on. The callback returns that object unchanged.
        assertSame(o, new DelegatingCallback(28, bar).onApplyWindowInsets(bar, o));
        assertTrue(bar.lastInsets == o && !bar.willNotDraw());
        // With fitsSystemWindows off, the same call drops the stored insets and stops drawing.
        bar.setFitsSystemWindows(false);
        new DelegatingCallback(28, bar).onApplyWindowInsets(bar, o);
        assertTrue(bar.lastInsets == null && bar.willNotDraw());

        CoordinatorLayout coordinator = new CoordinatorLayout(ctx);
        // A top inset of 20 makes the coordinator store the insets and draw a status bar
        // background.
        assertSame(o, new DelegatingCallback(0, coordinator).onApplyWindowInsets(coordinator, o));
        assertTrue(coordinator.lastInsets == o && coordinator.drawStatusBarBackground && !coordinator.willNotDraw());
        // With a top inset of 0 there is nothing to paint behind, so the flag and drawing are both
        // turned off.
        new DelegatingCallback(0, coordinator).onApplyWindowInsets(coordinator, insets(0));
        assertTrue(!coordinator.drawStatusBarBackground && coordinator.willNotDraw());

        ScrimInsetsFrameLayout scrim = new ScrimInsetsFrameLayout(ctx);
        scrim.insetForeground = new ColorDrawable();
        assertEquals(0, new DelegatingCallback(16, scrim).onApplyWindowInsets(scrim, o).getSystemWindowInsetTop()); // consumed
        // The stored rect carries o's values 1, 20, 3, 4, and drawing is on because a foreground
        // is set.
        assertEquals(new Rect(1, 20, 3, 4), scrim.insets);
        assertFalse(scrim.willNotDraw());

        CollapsingToolbarLayout collapsing = new CollapsingToolbarLayout(ctx);
        collapsing.setFitsSystemWindows(true);
        // The layout passes on insets with top 0 but keeps the original object for itself.
        assertEquals(0, new DelegatingCallback(5, collapsing).onApplyWindowInsets(collapsing, o).getSystemWindowInsetTop());
        assertSame(o, collapsing.lastInsets);
    }

    @Test
    public void addsInsetsToRelativePadding() {
        NavigationRailView rail = new NavigationRailView(ctx);
        // Top flag on and bottom off means only the top gets its inset: 10 + 20 = 30.
        rail.paddingTopSystemWindowInsets = true;
        rail.paddingBottomSystemWindowInsets = false;
        View ltr = new View(ctx);
        // The padding lands on the view passed in, ltr, not on the rail, and the right side keeps
        // its base of 10.
        assertSame(o, new DelegatingCallback(0, rail).onApplyWindowInsets(ltr, o, new ViewUtils.RelativePadding(10, 10, 10, 10)));
        assertEquals(List.of(11, 30, 10, 10), padding(ltr)); // start + left, top + top

        rail.paddingTopSystemWindowInsets = rail.paddingBottomSystemWindowInsets = null; // null follows fitsSystemWindows
        rail.setFitsSystemWindows(true);
        View rtl = new View(ctx) { @Override public int getLayoutDirection() { return LAYOUT_DIRECTION_RTL; } };
        new DelegatingCallback(0, rail).onApplyWindowInsets(rtl, o, new ViewUtils.RelativePadding(10, 10, 10, 10));
        // In RTL the start padding sits on the right, so right is 10 + 3 = 13 and left keeps the
        // end value of 10. fitsSystemWindows now turns on the bottom too: 10 + 4 = 14.
        assertEquals(List.of(10, 30, 13, 14), padding(rtl));
    }

    @Test
    public void menuCallbacks() {
        MenuBuilder root = new MenuBuilder();
        SubMenuBuilder sub = new SubMenuBuilder(root, new MenuItemImpl(42));
        ActionMenuPresenter presenter = new ActionMenuPresenter();
        presenter.callback = new MenuPresenter.Callback() {
            @Override public void onCloseMenu(MenuBuilder menu, boolean all) { log.add("presenter closed " + all); }
            @Override public boolean onOpenSubMenu(MenuBuilder menu) { return log.add("open"); }
        };
        DelegatingCallback callback = new DelegatingCallback(0, presenter);
        // Closing a submenu with all set closes its root menu, leaves the submenu open and
        // forwards the close to the presenter's callback.
        callback.onCloseMenu(sub, true);
        assertTrue(root.closed && !sub.closed);
        // When the submenu is the presenter's own menu, the request is refused without reaching
        // the stub, so only one open is logged.
        presenter.menu = sub;
        assertFalse(callback.onOpenSubMenu(sub)); // refused
        presenter.menu = root;
        // Against the root menu the request goes through, and the presenter records 42, the id of
        // the item the submenu hangs from.
        assertTrue(callback.onOpenSubMenu(sub) && presenter.openSubMenuId == 42);

        MenuItem item = new RoboMenuItem();
        ActionMenuView menuView = new ActionMenuView(ctx);
        DelegatingCallback viewCallback = new DelegatingCallback(8, menuView);
        assertFalse(viewCallback.onMenuItemSelected(root, item)); // no listener
        menuView.menuBuilderCallback = new MenuBuilder.Callback() {
            @Override public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) { return false; }
            @Override public void onMenuModeChange(MenuBuilder menu) { log.add("mode changed"); }
        };
        viewCallback.onMenuModeChange(root);
        Toolbar toolbar = new Toolbar(ctx);
        // Item selection then runs down a chain: menu view, toolbar listener, action bar listener,
        // window callback.
        menuView.onMenuItemClickListener = new Toolbar.MenuViewItemClickListener(toolbar);
        // The proxy implements Window.Callback by logging each method name with its first argument
        // and returning log.add's true. That true comes back up the chain at the assert below.
        Window.Callback window = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Window.Callback.class}, (proxy, method, args) -> log.add(method.getName() + " " + args[0]));
        toolbar.onMenuItemClickListener = new ToolbarActionBar.MenuItemClickListener(new ToolbarActionBar(window));
        assertTrue(viewCallback.onMenuItemSelected(root, item));
        assertEquals(List.of("presenter closed true", "open", "mode changed",
                "onMenuItemSelected 0"), log);
    }

    @Test
    public void hoverSchedulesAfter200msAndCancels() {
        MenuBuilder first = new MenuBuilder(), second = new MenuBuilder();
        CascadingMenuPopup popup = new CascadingMenuPopup(new Handler(Looper.getMainLooper()));
        popup.showingMenus.add(new CascadingMenuPopup.CascadingMenuInfo(first));
        popup.showingMenus.add(new CascadingMenuPopup.CascadingMenuInfo(second));
        DelegatingCallback callback = new DelegatingCallback(0, popup);
        // Hovering an item of the first menu posts work on the main looper that closes the menus
        // shown after it.
        callback.onItemHoverEnter(first, new MenuItemImpl(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertFalse(second.closed);
        // The extra millisecond reaches exactly 200 ms, when the posted work runs and closes only
        // the later menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(second.closed && !first.closed);
        second.closed = false;

        callback.onItemHoverEnter(first, new MenuItemImpl(1));
        callback.onItemHoverExit(first, new RoboMenuItem()); // cancels by token
        callback.onItemHoverEnter(first, new MenuItemImpl(1));
        callback.onItemHoverEnter(new MenuBuilder(), new MenuItemImpl(1)); // unknown menu: clears all, schedules nothing
        // A full second passes with the second menu still open, which shows that none of the calls
        // above left work pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(second.closed);
    }

    @Test
    public void migrationsSheetSpaceFactoryAndObserver() {
        DelegatingCallback rooms = new DelegatingCallback(3);
        Migration m23 = new Migration(2, 3), m13 = new Migration(1, 3), later = new Migration(1, 2);
        // Migrations are keyed by start version and then end version. The two 1 to 2 entries share
        // a slot, and the last one added, later, stays.
        rooms.addMigrations(m23, m13, new Migration(1, 2), later);
        assertEquals(Map.of(2, Map.of(3, m23), 1, Map.of(2, later, 3, m13)), rooms.target);

        SideSheetBehavior<View> sheet = new SideSheetBehavior<>();
        DelegatingCallback space = new DelegatingCallback(0, sheet);
        sheet.parentWidth = 1000;
        sheet.childWidth = 300;
        sheet.innerMargin = 100;
        // Remaining space is parent width minus child width minus inner margin: 1000 - 300 - 100 =
        // 600.
        assertEquals(600, space.getRemainingSheetSpace());
        // With a margin of 800 the difference is 1000 - 300 - 800 = -100, which comes back as 0.
        sheet.innerMargin = 800;
        assertEquals(0, space.getRemainingSheetSpace()); // clamped

        // The factory builds a class that has an initializer. Asking for Object, which has none,
        // throws IllegalArgumentException.
        DelegatingCallback factory = new DelegatingCallback(
                new ViewModelInitializer[] {new ViewModelInitializer(SavedStateHandlesVM.class)});
        assertTrue(factory.create(SavedStateHandlesVM.class, new CreationExtras()) instanceof SavedStateHandlesVM);
        assertThrows(IllegalArgumentException.class, () -> factory.create(Object.class, new CreationExtras()));

        MutableLiveData liveData = new MutableLiveData();
        // Even a null change leaves 0L as the LiveData value.
        new DelegatingCallback(liveData, new androidx.work.impl.model.a_2()).onChanged(null);
        assertEquals(0L, liveData.getValue());
    }
}
