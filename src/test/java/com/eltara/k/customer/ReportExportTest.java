/*
 * Drives the report screen against a stub back end and checks three of its options. Each test
 * signs in, and the option tests open one by touching its value field and taking the fragment
 * placed in fragmentContainer. The export test follows the link in the mailed text, downloads the
 * workbook and searches its unzipped parts for order numbers. The volume test reads the fragment's
 * texts and draws its progress bars onto a Canvas that records the text they write. The weekly
 * test first picks the range's end in the date field's calendar, then reads the weekly rows'
 * labels.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import adapters.SimpleListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.calendar.items.DayNumberItem;
import androidx.fragment.app.Fragment;
import com.eltara.customer.app.ui.layouts.OrderProgress;
import com.eltara.k.customer.report.ReportActivity;
import com.eltara.k.customer.report.files.ExportableFileFragment;
import com.eltara.k.customer.report.volume.TalroLiaFragment;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.WeekFields;
import stubs.backend.BackendServer;

/** The report's exportable file, an XLSX of the range's orders, is sent as a download link by e-mail; the poured volume lists the range's volume, its bars showing the poured figures. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReportExportTest {

    /** A phone's screen is in touch mode, where opening the report gives no date field the focus. */
    @Before
    public void touchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /**
     * Requires the option's view to be on screen; otherwise the assertion fails, listing the
     * fragments and texts shown. Returns whatever fragment sits in fragmentContainer after the
     * touch and a 2 s settle, which may be null, so callers check its type with instanceof.
     */
    private static Fragment open(ReportActivity activity, int option) throws InterruptedException {
        assertTrue(activity.getSupportFragmentManager().getFragments() + " " + AppStart.texts(activity.getWindow().getDecorView()),
                activity.findViewById(option) != null);
        AppStart.touch(activity.findViewById(option));
        AppStart.settle(2000);
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void theExportableFileIsMailedAsADownloadLinkToTheRangesOrders() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            List<String> requests = new ArrayList<>();
            // Every request line the back end logs is collected, so the access request made on
            // sending can be checked.
            backend.store().setLog(requests::add);
            ReportActivity activity = AppStart.openSignedIn(backend, ReportActivity.class, null);
            Fragment files = open(activity, R.id.exportableFilesValue);
            assertTrue(String.valueOf(files), files instanceof ExportableFileFragment);
            AppStart.touch(activity.findViewById(R.id.sendReport));
            // The screen started after the send button is a chooser, whose EXTRA_INTENT holds the
            // mail itself.
            Intent chooser = AppStart.nextScreen((CustomerApplication) activity.getApplication());
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.endsWith("POST /api/v1/report/access")));
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, mail.getAction());
            assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).contains(backend.restBaseUrl() + "v1/report/download/report-"));
            // The linked file is a workbook of the orders of the last two weeks: today's and the one three days ago, not tomorrow's.
            Matcher link = Pattern.compile(Pattern.quote(backend.restBaseUrl()) + "v1/report/download/[\\w-]+").matcher(mail.getStringExtra(Intent.EXTRA_TEXT));
            // The pattern takes letters, digits, underscores and hyphens after the download path,
            // so the link ends at the first space or period; group() is the first link found.
            assertTrue(link.find());
            // createTempFile already makes an empty file, so the copy needs REPLACE_EXISTING, or
            // Files.copy would refuse the existing target.
            File file = File.createTempFile("report", ".xlsx");
            file.deleteOnExit();
            Files.copy(new URL(link.group()).openStream(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            StringBuilder sheet = new StringBuilder();
            try (ZipFile xlsx = new ZipFile(file)) {
                // Every entry's name and its bytes read as UTF-8 are joined into one string, so a
                // single indexOf searches the whole workbook at once.
                for (ZipEntry entry : java.util.Collections.list(xlsx.entries())) {
                    sheet.append(entry.getName()).append(new String(xlsx.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
                }
            }
            // Matching ">1001<" finds the value as a whole cell text between tags, so a longer
            // number holding those digits does not count.
            assertTrue(sheet.toString(), sheet.indexOf("xl/worksheets/") >= 0 && sheet.indexOf(">1001<") >= 0 && sheet.indexOf(">0997<") >= 0);
            assertTrue(sheet.toString(), sheet.indexOf(">1002<") < 0);
        }
    }

    @Test
    public void thePouredVolumeShowsTheRangesVolume() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            ReportActivity activity = AppStart.openSignedIn(backend, ReportActivity.class, null);
            Fragment volume = open(activity, R.id.talroLiaValue);
            assertTrue(String.valueOf(volume), volume instanceof TalroLiaFragment);
            List<String> shown = AppStart.texts(volume.getView());
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("24")));
            assertTrue(shown.toString(), shown.contains(activity.getString(R.string.kMCapp_talroLia_text_placedOrders)));
            List<String> drawn = new ArrayList<>();
            // The bars write their labels with Canvas.drawText, not as TextViews, so the texts
            // read above cannot contain them.
            drawBars(volume.getView(), drawn);
            assertTrue(drawn.toString(), drawn.contains("8 m³"));
        }
    }

    @Test
    public void theWeeklyRowOfAWeekEndingOnTheRangesEndIsItsCalendarWeek() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            ReportActivity activity = AppStart.openSignedIn(backend, ReportActivity.class, null);
            // The end, picked in its field's calendar, moves to the last day of last week (a Saturday for en_US).
            WeekFields week = WeekFields.of(Locale.getDefault());
            // Going back one week and then to day 7 of that locale's week gives last week's final
            // day. For en_US with today a Wednesday: a week back is last Wednesday, whose Saturday
            // is three days later, four days before today.
            LocalDate weekEnd = LocalDate.now().minusWeeks(1).with(week.dayOfWeek(), 7);
            AppStart.touch(activity.findViewById(R.id.endDate));
            AppStart.settle(1000);
            RecyclerView days = activity.findViewById(R.id.calendarRecyclerView);
            List<?> items = ((SimpleListAdapter<?, ?>) days.getAdapter()).getItems();
            // Keeps the last index whose item is a DayNumberItem for weekEnd; it stays -1 if the
            // calendar holds no such day.
            int day = -1;
            for (int i = 0; i < items.size(); i++) {
                day = items.get(i) instanceof DayNumberItem && ((DayNumberItem) items.get(i)).date.equals(weekEnd) ? i : day;
            }
            // A RecyclerView only has view holders for the positions it has laid out, so the day
            // is scrolled into view and settled before its holder is fetched.
            days.scrollToPosition(day);
            AppStart.settle(200);
            AppStart.touch(days.findViewHolderForAdapterPosition(day).itemView);
            AppStart.settle(1000);
            // The end's text after the pick, used below to recognise the range shown on top.
            String end = ((TextView) activity.findViewById(R.id.endDate)).getText().toString();
            Fragment volume = open(activity, R.id.talroLiaValue);
            AppStart.touch(volume.getView().findViewById(R.id.weekly));
            AppStart.settle(1000);
            // That week lies whole in the range (from two weeks ago): its row is its calendar week, not a range cut at
            // the end; only the range on top ends at the end.
            List<String> shown = AppStart.texts(volume.getView());
            // The expected label is the calendar week text formatted with the week number, taken
            // from the first day of weekEnd's week under the same locale rules.
            assertTrue(shown.toString(), shown.contains(activity.getString(R.string.kMCapp_talroLia_text_calendarWeek, weekEnd.with(week.dayOfWeek(), 1).get(week.weekOfWeekBasedYear()))));
            // Exactly one text ends with the end date: the range on top. A weekly row cut at the
            // end would make a second one.
            assertEquals(shown.toString(), 1, shown.stream().filter(t -> t.endsWith(" – " + end)).count());
        }
    }

    /** Draws each shown progress bar under root, as the screen does, and collects the texts it writes. */
    private static void drawBars(View root, List<String> drawn) {
        // Only bars that are shown and laid out with a height are drawn. The Canvas has no bitmap;
        // only drawText is overridden, recording each label.
        if (root instanceof OrderProgress && root.isShown() && root.getHeight() > 0) {
            root.draw(new Canvas() {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    drawn.add(text);
                }
            });
        }
        // The condition is false for a view that is not a ViewGroup, which ends the recursion at
        // leaves.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            drawBars(((ViewGroup) root).getChildAt(i), drawn);
        }
    }
}
