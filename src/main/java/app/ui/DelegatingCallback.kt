/*
 * One class implements many view, menu, lifecycle and Room callback interfaces, and each instance
 * holds an integer type code and an untyped target that every method casts to the class it
 * expects. Insets callbacks pad a navigation rail or store insets on app bar, coordinator, scrim
 * and collapsing toolbar layouts. Menu callbacks forward closing, sub-menu opening, mode changes
 * and selection to presenters, action menu views and toolbars, while hover callbacks schedule and
 * cancel delayed runnables on a cascading popup's handler. Other methods build view models from
 * initializers, group Room migrations, measure side sheet space and write observed values into
 * live data. The constructors set type and target together, so calling a method meant for another
 * kind of target throws at its cast.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.ToolbarActionBar
import androidx.appcompat.view.menu.CascadingMenuPopup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.f2_2
import androidx.appcompat.widget.ActionMenuPresenter
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.util.ObjectsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import androidx.room.migration.Migration
import androidx.work.impl.utils.PreferenceUtils

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.android.material.internal.ViewUtils
import com.google.android.material.navigation.NavigationView
import com.google.android.material.navigationrail.NavigationRailView
import com.google.android.material.sidesheet.SideSheetBehavior


import java.util.LinkedHashMap
import java.util.TreeMap

/**
 * The type picks a branch only in methods that switch on it, using the codes 0, 8, 16, 18 and 28
 * and a fallback. Other methods cast target whatever the type is.
 */
class DelegatingCallback(
    val type: Int,
    @JvmField var target: Any?
) : OnApplyWindowInsetsListener, b2.b_2, MenuPresenter.Callback, MenuBuilder.Callback,
    MenuItemHoverListener, Observer, com.google.android.material.button.a_2,
    com.google.android.material.internal.h_2, ViewUtils.OnApplyWindowInsetsListener,
    ViewModelProvider.Factory, f2_2 {
    private fun attachMenu(menu: MenuBuilder) {
    }

    private fun detachMenu(menu: MenuBuilder) {
    }

    /**
     * When a sub-menu closes, the whole tree it belongs to is closed through its parent's root
     * menu. The close is then forwarded to the presenter's callback, and this is skipped when no
     * callback is set.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (menu is SubMenuBuilder) {
            menu.parentMenu.getRootMenu().close(false)
        }
        (target as ActionMenuPresenter).callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    override fun c(value: Int) {}

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        val presenter = target as ActionMenuPresenter
        // A call for the presenter's own menu is refused and changes nothing.
        if (subMenu === presenter.menu) return false
        // Any menu other than the presenter's own must be a SubMenuBuilder, or this cast throws.
        // Its item id is recorded before the call is forwarded.
        presenter.openSubMenuId = (subMenu as SubMenuBuilder).item.itemId
        // This is true only when a callback exists and returns true. A missing callback gives
        // false.
        return presenter.callback?.onOpenSubMenu(subMenu) == true
    }

    /**
     * Every initializer in the array is compared with the requested class. Any match creates a new
     * SavedStateHandlesVM, and a later match replaces an earlier one, so the result's class does
     * not depend on which entry matched.
     */
    override fun create(modelClass: Class<*>, extras: CreationExtras): ViewModel {
        var instance: ViewModel? = null
        @Suppress("UNCHECKED_CAST")
        val initializers = target as Array<ViewModelInitializer>
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                instance = SavedStateHandlesVM()
            }
        }
        // With no matching entry the instance stays null, and requireNotNull throws
        // IllegalArgumentException with the class name in the message.
        requireNotNull(instance) { "No initializer set for given class ${modelClass.name}" }
        return instance
    }

    /**
     * Only type 8 acts, forwarding to the ActionMenuView's menu builder callback. When that
     * callback is null the call returns quietly, and all other types ignore it.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        when (type) {
            8 -> {
                val presenter = (target as ActionMenuView).menuBuilderCallback ?: return
                presenter.onMenuModeChange(menu)
            }
        }
    }

    /**
     * Only runnables and messages posted with this menu as their token are removed, which matches
     * how onItemHoverEnter posts them.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (target as CascadingMenuPopup).subMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun i(value: Int) {}

    /**
     * The top and bottom system bar insets are added when the rail's own flag asks for them, or,
     * when that flag is null, when the rail fits system windows. The start side takes the right
     * inset in RTL and the left inset otherwise. For example, with LTR layout and a left inset of
     * 24, start padding 16 becomes 40. initialPadding is changed in place, and the insets are
     * returned unconsumed.
     */
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat,
        initialPadding: ViewUtils.RelativePadding
    ): WindowInsetsCompat {
        val rail = target as NavigationRailView
        // The non-null assertion throws if no platform WindowInsets can be produced.
        val insets = windowInsets.toWindowInsets()!!.getInsets(WindowInsets.Type.systemBars())
        if (rail.paddingTopSystemWindowInsets ?: ViewCompat.getFitsSystemWindows(rail)) {
            initialPadding.top += insets.top
        }
        if (rail.paddingBottomSystemWindowInsets ?: ViewCompat.getFitsSystemWindows(rail)) {
            initialPadding.bottom += insets.bottom
        }
        val isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL
        val startPadding =
            if (isRtl) windowInsets.systemWindowInsetRight else windowInsets.systemWindowInsetLeft
        initialPadding.start += startPadding
        ViewCompat.setPaddingRelative(
            view,
            initialPadding.start,
            initialPadding.top,
            initialPadding.end,
            initialPadding.bottom
        )
        return windowInsets
    }

    override fun onApplyWindowInsets(view: View, o: WindowInsetsCompat): WindowInsetsCompat {
        // Type 28 is for AppBarLayout, 0 for CoordinatorLayout and 16 for ScrimInsetsFrameLayout,
        // and every other type is treated as CollapsingToolbarLayout.
        return when (type) {
            28 -> {
                val layout = target as AppBarLayout
                // Insets are kept only when the layout fits system windows; otherwise null is
                // stored.
                val insets = if (ViewCompat.getFitsSystemWindows(layout)) o else null
                // Nothing is redrawn or laid out again when the new value equals the stored one,
                // so repeated identical dispatches do no work.
                if (!ObjectsCompat.equals(layout.lastInsets, insets)) {
                    layout.lastInsets = insets
                    // The layout draws only when a status bar foreground is set and the top inset is
                    // positive.
                    val invalidated = layout.statusBarForeground != null && layout.getTopInset() > 0
                    layout.setWillNotDraw(!invalidated)
                    layout.requestLayout()
                }
                o
            }
            0 -> {
                val layout = target as CoordinatorLayout
                if (!ObjectsCompat.equals(layout.lastInsets, o)) {
                    layout.lastInsets = o
                    // A positive top inset turns the status bar background on. The layout skips
                    // drawing only when it has neither that background nor a view background.
                    val hasInsets = o.systemWindowInsetTop > 0
                    layout.drawStatusBarBackground = hasInsets
                    layout.setWillNotDraw(!hasInsets && layout.getBackground() == null)
                    if (!o.isConsumed) {
                        val children = layout.childCount
                        for (i in 0 until children) {
                            val child = layout.getChildAt(i)
                            if (ViewCompat.getFitsSystemWindows(child)) {
                                val lp = (child.layoutParams as CoordinatorLayout.LayoutParams)
                                if (lp.behavior != null && o.isConsumed) {
                                    break
                                }
                            }
                        }
                    }
                    layout.requestLayout()
                }
                o
            }
            16 -> {
                val layout = target as ScrimInsetsFrameLayout
                // The Rect is created once and then updated in place on later calls.
                if (layout.insets == null) {
                    layout.insets = Rect()
                }
                layout.insets!!.set(
                    o.systemWindowInsetLeft,
                    o.systemWindowInsetTop,
                    o.systemWindowInsetRight,
                    o.systemWindowInsetBottom
                )
                layout.onInsetsChanged(o)
                // Drawing is skipped when all system window insets are zero or when no inset
                // foreground is set.
                layout.setWillNotDraw(
                        o.systemWindowInsets == Insets.NONE
                            || layout.insetForeground == null
                )
                ViewCompat.requestApplyInsets(layout)
                // Unlike types 28 and 0, this branch returns the insets with system window insets
                // consumed.
                o.consumeSystemWindowInsets()
            }
            else -> {
                // This branch keeps insets only when the layout fits system windows, as type 28
                // does, but it returns them consumed.
                val layout = target as CollapsingToolbarLayout
                val insets = if (ViewCompat.getFitsSystemWindows(layout)) o else null
                if (!ObjectsCompat.equals(layout.lastInsets, insets)) {
                    layout.lastInsets = insets
                    layout.requestLayout()
                }
                o.consumeSystemWindowInsets()
            }
        }
    }

    /**
     * A Context is read from the target's b field and passed with two values from i3.f to a2.e_2,
     * and that call's result is returned unchanged.
     */
    override fun get(): Any? {
        val context = (target as b2.c_2).b as Context
        val symbol = i3.f(16)
        val dataPtr = i3.f(15)
        return a2.e_2(context, symbol, dataPtr, 0)
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return when (type) {
            8 -> {
                val listener = (target as ActionMenuView).onMenuItemClickListener
                var handled = false
                if (listener != null) {
                    val toolbar: Toolbar = (listener as Toolbar.MenuViewItemClickListener).toolbar
                    // If the toolbar has any menu provider registered, the method throws the
                    // result of a2.c_2.g and goes no further.
                    val iterator = toolbar.menuHostHelper.menuProviders.iterator()
                    if (iterator.hasNext()) {
                        throw a2.c_2.g(iterator)
                    }
                    val clickListener = toolbar.onMenuItemClickListener
                    // The item is offered to the action bar's window callback as an options panel
                    // selection, and that callback's answer decides whether it counts as handled.
                    if (clickListener != null &&
                        (clickListener as ToolbarActionBar.MenuItemClickListener).actionBar.windowCallback
                            .onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
                    ) {
                        handled = true
                    }
                }
                handled
            }
            // Type 18 and the fallback only cast the target and report the item as not handled.
            18 -> {
                target as com.google.android.material.navigation.l_2
                false
            }
            else -> {
                target as NavigationView
                false
            }
        }
    }

    override fun onItemHoverEnter(menu: MenuBuilder, submenu: MenuItemImpl) {
        val menuHelper = target as CascadingMenuPopup
        val handler: Handler = menuHelper.subMenuHoverHandler
        // A null token clears every pending callback on the handler, including those posted for
        // other menus.
        handler.removeCallbacksAndMessages(null)
        val parentInfo = menuHelper.showingMenus
        var parentIndex = -1
        val count = parentInfo.size
        for (i in 0 until count) {
            if (menu === parentInfo[i].menu) {
                parentIndex = i
                break
            }
        }
        // A menu that is not in the showing list gets nothing scheduled.
        if (parentIndex == -1) return
        val nextIndex = parentIndex + 1
        // The next showing menu goes to the runnable, or null when the hovered menu is the last
        // one. For example, hovering the menu at index 0 of three passes the menu at index 1.
        val nextInfo = if (nextIndex < parentInfo.size) parentInfo[nextIndex] else null
        val runnable = CascadingMenuPopup.CloseNextMenuRunnable(this, nextInfo, submenu, menu)
        val uptimeMillis = SystemClock.uptimeMillis()
        val delay = 200L
        // The menu is the token, so onItemHoverExit() can cancel just this menu's pending runnable
        // with removeCallbacksAndMessages(menu). It runs 200 ms after now on the uptime clock.
        handler.postAtTime(runnable, menu, uptimeMillis + delay)
    }

    fun addMigrations(vararg migrations: Migration) {
        @Suppress("UNCHECKED_CAST")
        val migrationMap = target as LinkedHashMap<Int, TreeMap<Int, Migration>>
        for (migration in migrations) {
            val start = migration.startVersion
            val end = migration.endVersion
            // Migrations are grouped by start version, and each group is a TreeMap, so its end
            // versions stay sorted.
            val targetMap = migrationMap.getOrPut(start) { TreeMap<Int, Migration>() }
            // A second migration with the same start and end replaces the first after a warning is
            // logged.
            if (targetMap.containsKey(end)) {
                Log.w("ROOM", "Overriding migration ${targetMap[end]} with $migration")
            }
            targetMap.put(end, migration)
        }
    }

    fun getRemainingSheetSpace(): Int {
        val behavior = target as SideSheetBehavior<*>
        // For example, a parent width of 1000, a child width of 300 and an inner margin of 100 give
        // 600. When child width and margin exceed the parent width, the result is clamped to 0.
        return Math.max(0, behavior.parentWidth - behavior.childWidth - behavior.innerMargin)
    }

    /**
     * Type 1 takes a target built from the EditText. The next constructor does the same with type
     * 2 for a TextView.
     */
    constructor(text: EditText) : this(1, a1.a_2(text))

    constructor(text: TextView) : this(2, a1.h_2(text))

    /**
     * Only the type is kept, and the target is null.
     */
    constructor(type: Int, flag: Boolean) : this(type, null)

    /**
     * Type 11 keeps the live data as the target, which onChanged casts back. spec is not stored.
     */
    constructor(liveData: MutableLiveData, spec: androidx.work.impl.model.a_2) : this(11, liveData)

    /**
     * Type 21 keeps the array that create() scans.
     */
    constructor(initializers: Array<ViewModelInitializer>) : this(21, initializers)

    /**
     * Type 17 stores the group's overlay, not the group itself.
     */
    constructor(group: ViewGroup) : this(17, group.overlay)

    /**
     * Type 27 gets a null target, and every other type gets an empty migration map for
     * addMigrations.
     */
    constructor(type: Int) : this(
            type,
            target = when (type) {
                27 -> null
                else -> LinkedHashMap<Int, TreeMap<Int, Migration>>()
            }
    )

    /**
     * The value must be a Long or null, or the cast throws. It passes through
     * PreferenceUtils.valueOrZero and is then set with setValue, which LiveData requires on the
     * main thread.
     */
    override fun onChanged(value: Any?) {
        (target as MutableLiveData).setValue(PreferenceUtils.valueOrZero(value as Long?))
    }
}
