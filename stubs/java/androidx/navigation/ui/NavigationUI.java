// Stand-in for androidx.navigation.ui.NavigationUI (navigation-ui; not served): ties a Toolbar to
// a NavController of navigation-fragment/runtime. The toolbar shows the destination's label as
// title and, off the top-level destinations, an Up arrow that navigates up.
package androidx.navigation.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.customview.widget.Openable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NavigationUI {
    private static final Pattern ARGUMENT = Pattern.compile("\\{(.+?)\\}");

    private NavigationUI() {
    }

    /**
     * Opens the openable layout from a top-level destination; else asks the controller to
     * navigate up, and when it cannot, the configuration's fallback listener.
     */
    public static boolean navigateUp(NavController navController, AppBarConfiguration configuration) {
        Openable openable = configuration.getOpenableLayout();
        NavDestination current = navController.getCurrentDestination();
        if (openable != null && current != null && configuration.isTopLevelDestination(current)) {
            openable.open();
            return true;
        }
        if (navController.navigateUp()) {
            return true;
        }
        AppBarConfiguration.OnNavigateUpListener fallback = configuration.getFallbackOnNavigateUpListener();
        return fallback != null && fallback.onNavigateUp();
    }

    public static void setupWithNavController(Toolbar toolbar, NavController navController) {
        setupWithNavController(toolbar, navController,
                new AppBarConfiguration.Builder(navController.getGraph()).build());
    }

    public static void setupWithNavController(Toolbar toolbar, final NavController navController,
                                              final AppBarConfiguration configuration) {
        navController.addOnDestinationChangedListener(new ToolbarUpdater(toolbar, configuration));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateUp(navController, configuration);
            }
        });
    }

    /** The label with each {argument} replaced by that argument's value. */
    static CharSequence title(NavDestination destination, Bundle arguments) {
        CharSequence label = destination.getLabel();
        if (label == null) {
            return null;
        }
        Matcher matcher = ARGUMENT.matcher(label);
        StringBuffer title = new StringBuffer();
        while (matcher.find()) {
            String name = matcher.group(1);
            if (arguments == null || !arguments.containsKey(name)) {
                throw new IllegalArgumentException("Could not find \"" + name + "\" in " + arguments + " to fill label \"" + label + "\"");
            }
            matcher.appendReplacement(title, Matcher.quoteReplacement(String.valueOf(arguments.get(name))));
        }
        matcher.appendTail(title);
        return title.toString();
    }

    private static final class ToolbarUpdater implements NavController.OnDestinationChangedListener {
        private final WeakReference<Toolbar> toolbarReference;
        private final AppBarConfiguration configuration;
        private DrawerArrowDrawable arrow;

        ToolbarUpdater(Toolbar toolbar, AppBarConfiguration configuration) {
            this.toolbarReference = new WeakReference<>(toolbar);
            this.configuration = configuration;
        }

        @Override
        public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
            Toolbar toolbar = toolbarReference.get();
            if (toolbar == null) {
                controller.removeOnDestinationChangedListener(this);
                return;
            }
            // Unlike navigation-ui, which leaves the toolbar alone for FloatingWindow destinations
            // such as dialogs, this stub retitles the toolbar for every destination.
            CharSequence title = title(destination, arguments);
            if (title != null) {
                toolbar.setTitle(title);
            }
            boolean topLevel = configuration.isTopLevelDestination(destination);
            if (topLevel && configuration.getOpenableLayout() == null) {
                toolbar.setNavigationIcon(null);
            } else {
                if (arrow == null) {
                    arrow = new DrawerArrowDrawable(toolbar.getContext());
                }
                // Progress 1 draws the arrow, 0 the drawer's three bars.
                arrow.setProgress(topLevel ? 0f : 1f);
                // The stub sets progress outright, whereas navigation-ui animates it from drawer
                // bars to arrow once an icon is already shown.
                toolbar.setNavigationIcon(arrow);
                // This is fixed English text, whereas navigation-ui takes these descriptions from
                // its string resources.
                toolbar.setNavigationContentDescription(topLevel ? "Open navigation drawer" : "Navigate up");
            }
        }
    }
}
