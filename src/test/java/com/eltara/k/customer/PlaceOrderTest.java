package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapters.SimpleListAdapter;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.calendar.items.DayNumberItem;
import app.order3.CreateOrderItemPresenter;
import com.eltara.customer.orders.create.CreateOrderActivity;
import com.eltara.k.common.app.ui.dialogs.TimePickerFragment;
import com.eltara.k.customer.orders.create.address.AddressChooserFragment;
import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;
import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;
import com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment;
import com.eltara.k.customer.orders.create.item.additive.AdditiveChooserFragment;
import com.eltara.k.customer.orders.create.item.elements.ElementsToPourFragment;
import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import com.eltara.k.customer.orders.options.OrderOptionsBottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import stubs.backend.BackendServer;

/** The wizard places a new order (job site, day, mix, additive, volume, rate per hour), its delivery address is confirmed on the chooser's map, and its mix catalog filters; "Duplicate" asks only for a day and places the same item; "Reschedule" moves the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlaceOrderTest {

    private static Fragment shown(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void tapRow(FragmentActivity activity, int listId, int position) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        AppStart.settle(200);
        AppStart.touch(list.findViewHolderForAdapterPosition(position).itemView);
        AppStart.settle(2000);
    }

    private static void pickDay(FragmentActivity activity, LocalDate day) throws InterruptedException {
        RecyclerView days = shown(activity).requireView().findViewById(R.id.calendarRecyclerView);
        List<?> items = ((SimpleListAdapter<?, ?>) days.getAdapter()).getItems();
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            position = items.get(i) instanceof DayNumberItem && ((DayNumberItem) items.get(i)).date.equals(day) ? i : position;
        }
        tapRow(activity, R.id.calendarRecyclerView, position);
    }

    /** A finger's tap on the lower third of the picker's wheel (hour or minute), which steps it on once; the dialog is drawn meanwhile, as the wheel scrolls only while drawn. */
    private static void stepWheel(TimePickerFragment picker, String wheelId) throws InterruptedException {
        View wheel = picker.timePicker.findViewById(android.content.res.Resources.getSystem().getIdentifier(wheelId, "id", "android"));
        assertTrue("no " + wheelId + " wheel, or of no size: " + wheel, wheel instanceof android.widget.NumberPicker && wheel.isShown() && wheel.getWidth() > 0);
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        float x = at[0] + wheel.getWidth() / 2f, y = at[1] + wheel.getHeight() * 5 / 6f;
        long now = android.os.SystemClock.uptimeMillis();
        View window = picker.getDialog().getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            window.draw(canvas);
            AppStart.settle(20);
        }
    }

    /** Slides the summary's slider to its end, and returns the order that this placed on the back end. */
    private static JsonObject slide(FragmentActivity activity, BackendServer backend) throws InterruptedException {
        List<String> before = new ArrayList<>(backend.store().orders.keySet());
        AppStart.swipe(activity.findViewById(R.id.placeOrderSlider).findViewById(R.id.placeOrder), 0f, 1f);
        AppStart.settle(3000);
        assertEquals(before.size() + 1, backend.store().orders.size());
        return backend.store().orders.values().stream().filter(o -> !before.contains(o.get("id").getAsString())).findFirst().get();
    }

    private static void assertPlaced(JsonObject placed, LocalDate day, double quantity) {
        assertEquals("site-1", placed.get("jobsite_id").getAsString());
        assertEquals(day.toString(), placed.get("local_start_datetime").getAsString().substring(0, 10));
        JsonObject item = placed.getAsJsonArray("order_items").get(0).getAsJsonObject();
        assertEquals("item-1", item.get("item_id").getAsString());
        assertEquals(quantity, item.get("quantity").getAsDouble(), 0.001);
    }

    /** Opens the wizard and picks the job site on its first (logistics) step. */
    private static CreateOrderActivity toLogistics(BackendServer backend) throws Exception {
        CreateOrderActivity wizard = AppStart.openSignedIn(backend, CreateOrderActivity.class, null);
        AppStart.touch(wizard.findViewById(R.id.jobSiteInput));
        AppStart.settle(2000);
        tapRow(wizard, R.id.configs, 1);
        View arrow = wizard.findViewById(R.id.jobSiteAddressInputArrow);
        assertTrue(wizard.findViewById(R.id.shipToMarker).getHeight() > 0 && (!arrow.isShown() || arrow.getWidth() > 0));
        return wizard;
    }

    /** Opens the wizard and goes through job site, a day three days ahead and custom fields to the mix chooser. */
    private static CreateOrderActivity toMixChooser(BackendServer backend) throws Exception {
        CreateOrderActivity wizard = toLogistics(backend);
        LocalDate day = LocalDate.now().plusDays(3);
        AppStart.touch(wizard.findViewById(R.id.dateInput));
        AppStart.settle(1500);
        pickDay(wizard, day);
        AppStart.touch(wizard.findViewById(R.id.nextButton));
        AppStart.settle(2000);
        // A new order's fields have no "Save changes" button (only an edited order's do).
        assertFalse(wizard.findViewById(R.id.createOrderSaveChanges).isShown());
        AppStart.touch(wizard.findViewById(R.id.orderCustomFieldsContinue));
        AppStart.settle(2000);
        AppStart.tap(wizard.getWindow().getDecorView(), wizard.getString(R.string.kMCapp_createNewOrderSecondScreen_hint_selectMixType));
        AppStart.settle(3000);
        return wizard;
    }

    @Test
    public void theWizardPlacesANewOrder() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            backend.store().userByPhone("+1", "2015550101").getAsJsonArray("permissions").add("QTY_PER_HOUR_WRITE");
            CreateOrderActivity wizard = toMixChooser(backend);
            LocalDate day = LocalDate.now().plusDays(3);
            RecyclerView mixes = (RecyclerView) firstList(shown(wizard).requireView());
            tapRow(wizard, mixes.getId(), 3);
            assertFalse(wizard.findViewById(R.id.chooseMixHelper).isShown());
            assertTrue(AppStart.texts(wizard.getWindow().getDecorView()).containsAll(List.of("Delivery rate", "Pouring mode", "Elements to pour")));
            assertTrue(wizard.findViewById(R.id.additiveArrow).getWidth() > 0);
            assertTrue(AppStart.texts(wizard.getWindow().getDecorView()).contains(wizard.getString(R.string.kMCapp_createNewOrderSecondScreen_infoBox_deliveryRate)));
            AppStart.tap(shown(wizard).requireView(), wizard.getString(R.string.kMCapp_createNewOrderSecondScreen_tab_qtyPerHour));
            AppStart.touch(wizard.findViewById(R.id.elementsToPour));
            assertTrue(String.valueOf(shown(wizard)), shown(wizard) instanceof ElementsToPourFragment);
            wizard.onBackPressed();
            AppStart.settle(2000);
            // The start time comes from the time-picker dialog that the time opens.
            AppStart.touch(wizard.findViewById(R.id.timePickerButton));
            TimePickerFragment picker = (TimePickerFragment) shown(wizard).getChildFragmentManager().findFragmentByTag(TimePickerFragment.class.getName());
            // The picker drops the dialog's title block; its body text is not shown.
            assertNull(picker.getView().findViewById(R.id.title));
            assertFalse(picker.bodyText.isShown());
            // The picker opens at 07:00 with wheels: one tap low on the hour wheel and one on the minute wheel (in 5-minute steps) give 08:05.
            stepWheel(picker, "hour");
            stepWheel(picker, "minute");
            AppStart.touch(picker.continueButton);
            assertEquals(LocalTime.of(8, 5), ((CreateOrderItemPresenter) ((CreateOrderItemFragment) shown(wizard)).getPresenter()).getModel().getTimeLive().getValue());
            // A touch on the additives opens their chooser; the one picked there goes into the order.
            AppStart.touch(wizard.findViewById(R.id.additives));
            assertTrue(String.valueOf(shown(wizard)), shown(wizard) instanceof AdditiveChooserFragment);
            assertTrue(AppStart.texts(shown(wizard).requireView()).contains("Nothing selected"));
            AppStart.tap(shown(wizard).requireView(), "Retarder");
            // The picked additive's chip takes it out again with its button.
            View chipButton = shown(wizard).requireView().findViewById(R.id.actionButton);
            // The chip stands in from the edge, its button beside its name.
            assertTrue(chipButton.getLeft() >= ((View) chipButton.getParent()).findViewById(R.id.title).getRight() && ((View) chipButton.getParent()).getLeft() > 0);
            AppStart.touch(chipButton);
            assertNull(shown(wizard).requireView().findViewById(R.id.actionButton));
            AppStart.tap(shown(wizard).requireView(), "Retarder");
            wizard.onBackPressed();
            AppStart.settle(2000);
            ((TextView) wizard.findViewById(R.id.inputCY)).setText("24");
            ((TextView) wizard.findViewById(R.id.deliveryRateInput)).setText("8");
            AppStart.settle(500);
            AppStart.touch(wizard.findViewById(R.id.nextOrAddButton));
            AppStart.settle(2500);
            JsonObject placed = slide(wizard, backend);
            assertPlaced(placed, day, 24);
            assertEquals(day + "T08:05", placed.get("local_start_datetime").getAsString().substring(0, 16));
            JsonObject item = placed.getAsJsonArray("order_items").get(0).getAsJsonObject();
            assertEquals("QTY_PER_HOUR", item.get("rate_type").getAsString());
            assertEquals(8, item.get("qty_per_hour").getAsDouble(), 0.001);
            assertEquals("item-2", item.getAsJsonArray("order_item_additions").get(0).getAsJsonObject().get("item_id").getAsString());
        }
    }

    /** The catalog's filter narrows the mixes to the chosen classification; clearing it shows them all again. */
    @Test
    public void theCatalogFilterNarrowsTheMixes() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            // The user may change the delivery address: its input shows its arrow.
            backend.store().userByPhone("+1", "2015550101").getAsJsonArray("permissions").add("DESTINATION_WRITE");
            CreateOrderActivity wizard = toMixChooser(backend);
            AppStart.touch(((View) AppStart.find(shown(wizard).requireView(), "General mix catalog").getParent()).findViewById(R.id.chevron));
            AppStart.settle(3000);
            List<String> listed = AppStart.texts(shown(wizard).requireView());
            assertTrue(listed.toString(), listed.contains("C25/30 special mix") && listed.stream().anyMatch(t -> t.startsWith("C30/37")));
            shadowOf(wizard).clickMenuItem(R.id.actionFilter);
            AppStart.settle(3000);
            // The loaded filter shows its results button in the bar the code shows with it.
            assertEquals(R.id.showResultsLayout, ((View) shown(wizard).requireView().findViewById(R.id.showResults).getParent()).getId());
            AppStart.touch(((View) AppStart.find(shown(wizard).requireView(), "Classification 2").getParent()).findViewById(R.id.chevron));
            AppStart.settle(3000);
            AppStart.tap(shown(wizard).requireView(), "special");
            AppStart.settle(3000);
            assertEquals("Filter (1)", String.valueOf(wizard.getTitle()));
            AppStart.touch(shown(wizard).requireView().findViewById(R.id.showResults));
            AppStart.settle(3000);
            listed = AppStart.texts(shown(wizard).requireView());
            assertTrue(listed.toString(), listed.contains("C25/30 special mix") && listed.stream().noneMatch(t -> t.startsWith("C30/37")));
            shadowOf(wizard).clickMenuItem(R.id.actionFilter);
            AppStart.settle(3000);
            shadowOf(wizard).clickMenuItem(R.id.actionClearAll);
            AppStart.settle(3000);
            assertTrue(AppStart.texts(shown(wizard).requireView()).contains("Show 2 results"));
        }
    }

    /** Requests whose path holds this part get what the supplier gives, or the back end's own answer when it gives null. */
    private static void intercept(BackendServer backend, String part, Supplier<MockResponse> answer) throws Exception {
        java.lang.reflect.Field field = BackendServer.class.getDeclaredField("rest");
        field.setAccessible(true);
        MockWebServer rest = (MockWebServer) field.get(backend);
        Dispatcher served = rest.getDispatcher();
        rest.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse instead = request.getPath().contains(part) ? answer.get() : null;
                return instead != null ? instead : served.dispatch(request);
            }
        });
    }

    /** The mix chooser shows its loading indicator while the region's default mix, which the site does not list, is asked for; the mixes replace it. */
    @Test
    public void theMixChooserShowsItsProgressWhileItsMixesLoad() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            backend.store().userByPhone("+1", "2015550101").getAsJsonObject("region").addProperty("default_grout_item_id", "item-3");
            // The back end answers for that mix only once the indicator has been looked at.
            CompletableFuture<MockResponse> answer = new CompletableFuture<>();
            intercept(backend, "/items/item-3", () -> answer.completeOnTimeout(null, 10, TimeUnit.SECONDS).join());
            CreateOrderActivity wizard = toMixChooser(backend);
            View progress = shown(wizard).requireView().findViewById(R.id.backgroundLoadingIndicatorProgressBar);
            assertTrue(progress.isShown());
            answer.complete(null);
            AppStart.settle(2000);
            assertFalse(progress.isShown());
        }
    }

    /** A touch on the delivery address opens its chooser; a typed search finds the plant's address, the one tapped shows under the map's pin, and once confirmed the wizard shows it. */
    @Test
    public void theAddressConfirmedOnTheMapShowsInTheWizard() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            backend.store().userByPhone("+1", "2015550101").getAsJsonArray("permissions").add("DESTINATION_WRITE");
            CreateOrderActivity wizard = toLogistics(backend);
            AppStart.touch(wizard.findViewById(R.id.addressInput));
            AppStart.settle(3000);
            assertTrue(String.valueOf(shown(wizard)), shown(wizard) instanceof AddressChooserFragment);
            // Its search bar opens over the title bar.
            View searchBar = wizard.findViewById(R.id.toolbarSearch);
            assertTrue(searchBar.isShown() && searchBar.getTop() == wizard.findViewById(R.id.toolbarDetails).getTop());
            // The search finds the plant's address; taking it shows it on the map, under the pin.
            ((TextView) wizard.findViewById(R.id.search_src_text)).setText("Quarry");
            AppStart.settle(3000);
            AppStart.tap(shown(wizard).requireView(), "5 Quarry Lane");
            AppStart.settle(3000);
            View map = shown(wizard).requireView();
            assertTrue(AppStart.texts(wizard.getWindow().getDecorView()).contains("5 Quarry Lane, Springfield IL 12346, US"));
            // The pin holds its title and the coordinates of the plant's point; confirm sits in the bar that the map's moves slide away.
            TextView coordinates = map.findViewById(R.id.pinCoordinates);
            assertTrue(coordinates.getText().toString(), coordinates.isShown() && coordinates.getText().toString().startsWith("39.8"));
            assertEquals(R.id.locationPin, ((View) coordinates.getParent()).getId());
            assertEquals(R.id.locationPin, ((View) map.findViewById(R.id.pinTitle).getParent()).getId());
            assertTrue(((FloatingActionButton) map.findViewById(R.id.myLocation)).getDrawable() != null);
            View confirm = map.findViewById(R.id.confirm);
            assertEquals(R.id.buttonLayout, ((View) confirm.getParent()).getId());
            AppStart.touch(confirm);
            AppStart.settle(3000);
            assertTrue(String.valueOf(shown(wizard)), shown(wizard) instanceof CreateOrderLogisticsFragment);
            assertEquals("5 Quarry Lane\nSpringfield IL 12346\nUS", ((TextView) wizard.findViewById(R.id.jobSiteAddressText)).getText().toString());
        }
    }

    /** An address search that fails while the device is online says the server could not be reached, not that the device is offline. */
    @Test
    public void aFailedAddressSearchOnlineSaysUnableToConnect() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            backend.store().userByPhone("+1", "2015550101").getAsJsonArray("permissions").add("DESTINATION_WRITE");
            intercept(backend, "geocode/json", () -> new MockResponse().setResponseCode(500));
            CreateOrderActivity wizard = toLogistics(backend);
            AppStart.touch(wizard.findViewById(R.id.addressInput));
            AppStart.settle(3000);
            ((TextView) wizard.findViewById(R.id.search_src_text)).setText("Quarry");
            AppStart.settle(3000);
            List<String> texts = AppStart.texts(wizard.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains(wizard.getString(R.string.kMapp_title_unableToConnect)));
        }
    }

    /** Opens the order's details, then taps the option with this text in its options sheet; returns the wizard it opens. */
    private static CreateOrderActivity fromOptions(BackendServer backend, String orderId, String number, int option) throws Exception {
        OrderDetailsActivity details = AppStart.openSignedIn(backend, OrderDetailsActivity.class,
                app -> OrderDetailsActivity.createIntent(app, orderId, null));
        for (int waited = 0; waited < 10000 && !AppStart.texts(details.getWindow().getDecorView()).contains(number); waited += 200) {
            AppStart.settle(200);
        }
        AppStart.touch(details.findViewById(R.id.actionOrderOptions));
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderOptionsBottomSheetDialogFragment) {
                AppStart.tap(f.requireView(), details.getString(option));
            }
        }
        AppStart.settle(1000);
        Intent wizard = shadowOf(details).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), wizard.getComponent().getClassName());
        CreateOrderActivity activity = Robolectric.buildActivity(CreateOrderActivity.class, wizard).setup().get();
        AppStart.settle(3000);
        return activity;
    }

    @Test
    public void aDuplicatedOrderIsPlacedOnTheChosenDay() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            // The region offers a crane too, listed before the pump; the duplicate's item, opened from the summary and saved untouched, keeps the pump.
            backend.store().userByPhone("+1", "2015550101").getAsJsonObject("region").getAsJsonArray("pour_methods")
                    .add(JsonParser.parseString("{\"key\": \"crane\", \"default_value\": \"Crane\", \"translation_key\": \"pour_method_crane\"}"));
            // The order carries its site's job site field, left empty.
            backend.store().order("order-1").add("custom_fields", JsonParser.parseString("[{\"label\": \"Gate code\", \"value\": \"\"}]"));
            CreateOrderActivity wizard = fromOptions(backend, "order-1", "Order number: 1001", R.string.kMCapp_orderOptions_duplicateOrder);
            LocalDate day = LocalDate.now().plusDays(2);
            pickDay(wizard, day);
            assertTrue(AppStart.texts(shown(wizard).requireView()).containsAll(List.of("Edit job site fields", "No job site fields filled in")));
            // The job site fields open from the summary for editing; the saved value goes back to the summary and into the order.
            AppStart.tap(shown(wizard).requireView(), "Edit job site fields");
            AppStart.settle(2000);
            assertEquals("Edit job site fields", String.valueOf(wizard.getTitle()));
            assertFalse(wizard.findViewById(R.id.orderCustomFieldsContinue).isShown());
            ((TextView) wizard.findViewById(R.id.orderCustomFieldInput)).setText("4321");
            AppStart.touch(wizard.findViewById(R.id.createOrderSaveChanges));
            // The short snackbar is read while it stands; the summary's row once the summary is back.
            assertTrue(AppStart.texts(wizard.getWindow().getDecorView()).contains("Job site fields updated"));
            AppStart.settle(2000);
            assertTrue(String.valueOf(shown(wizard)), shown(wizard) instanceof CreateOrderSummaryFragment);
            assertTrue(AppStart.texts(wizard.getWindow().getDecorView()).toString(), AppStart.texts(wizard.getWindow().getDecorView()).contains("Gate code: 4321"));
            AppStart.tap(shown(wizard).requireView(), "Add");
            assertTrue(String.valueOf(shown(wizard)), shown(wizard) instanceof CreateOrderItemFragment);
            wizard.onBackPressed();
            AppStart.settle(500);
            AppStart.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), wizard.getString(R.string.common_dialog_button_discard));
            AppStart.settle(1500);
            AppStart.tap(shown(wizard).requireView(), "• Pouring mode: Pump");
            AppStart.settle(2000);
            AppStart.touch(wizard.findViewById(R.id.saveOrderItemButton));
            AppStart.settle(2000);
            JsonObject placed = slide(wizard, backend);
            assertPlaced(placed, day, 24);
            assertEquals("pump", placed.getAsJsonArray("order_items").get(0).getAsJsonObject().get("pour_method").getAsString());
            assertEquals("4321", placed.getAsJsonArray("custom_fields").get(0).getAsJsonObject().get("value").getAsString());
        }
    }

    /** "Reschedule" opens the order's summary; a new day slid through moves the order on the back end. */
    @Test
    public void aRescheduledOrderMovesToTheNewDay() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CreateOrderActivity summary = fromOptions(backend, "order-2", "Order number: 1002", R.string.kMCapp_orderOptions_rescheduleOrder);
            // One touch on the item's start time opens its picker (the field takes no typing), at the item's 07:30; a step on each wheel makes it 08:35, which the field then shows.
            AppStart.touch(summary.findViewById(R.id.startTimeInput));
            TimePickerFragment picker = (TimePickerFragment) shown(summary).getChildFragmentManager().findFragmentByTag(TimePickerFragment.class.getName());
            assertTrue(picker != null && picker.isAdded());
            stepWheel(picker, "hour");
            stepWheel(picker, "minute");
            AppStart.touch(picker.continueButton);
            AppStart.settle(1000);
            assertEquals("8:35 AM", String.valueOf(((android.widget.TextView) summary.findViewById(R.id.startTimeInput)).getText()));
            AppStart.touch(summary.findViewById(R.id.dayHeader));
            AppStart.settle(1000);
            LocalDate day = LocalDate.now().plusDays(2);
            pickDay(summary, day);
            AppStart.swipe(summary.findViewById(R.id.placeOrderSlider).findViewById(R.id.placeOrder), 0f, 1f);
            AppStart.settle(3000);
            assertEquals(day + "T08:35", backend.store().order("order-2").get("local_start_datetime").getAsString().substring(0, 16));
            assertTrue(summary.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(summary).getResultCode());
        }
    }

    /** The start-time picker opened on an item starting at 07:58 shows the next 5-minute step, 08:00, not 07:00 of the same hour. */
    @Test
    public void aStartTimeLateInTheHourOpensAtTheNextHour() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            JsonObject order = backend.store().order("order-2");
            for (JsonObject o : List.of(order, order.getAsJsonArray("order_items").get(0).getAsJsonObject())) {
                for (String key : List.of("local_start_datetime", "start_datetime")) {
                    o.addProperty(key, o.get(key).getAsString().replace("T07:30", "T07:58"));
                }
            }
            CreateOrderActivity summary = fromOptions(backend, "order-2", "Order number: 1002", R.string.kMCapp_orderOptions_rescheduleOrder);
            AppStart.touch(summary.findViewById(R.id.startTimeInput));
            TimePickerFragment picker = (TimePickerFragment) shown(summary).getChildFragmentManager().findFragmentByTag(TimePickerFragment.class.getName());
            AppStart.touch(picker.continueButton);
            AppStart.settle(1000);
            assertEquals("8:00 AM", String.valueOf(((TextView) summary.findViewById(R.id.startTimeInput)).getText()));
        }
    }

    private static View firstList(View root) {
        if (root instanceof RecyclerView && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = firstList(((android.view.ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
