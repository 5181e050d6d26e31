/*
 * Holds static helpers for the app: a family of SQLite upgrade routines, plus small helpers for
 * dialogs, plugins, fragments, announcements, text fields, network calls, order forms and ids.
 * Each migrateToVersionN method switches on the stored oldVersion. It passes the database either
 * to one step's migrate, or to a MigrationEngine built from an ordered list of steps. The list for
 * a lower oldVersion is the list for a higher one with earlier steps put in front. An unmatched
 * version goes to migrateDestructive, which logs and runs one fallback step. getPluginOption reads
 * PluginsManager's plugin list under its lock, and requestUuid reads, and may write, the stored
 * uuid through SettingsManager before handing work to TaskRunner.
 */
package app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.activity.StringProvider;
import app.additives.AdditiveChooserPresenter;
import app.announcements.AnnouncementItem;
import app.announcements.InAppAnnouncement;
import app.callbacks.Callback;
import app.jobsite.view.ChipItem;
import app.connection.ConnectionDialogOwner;
import app.connection.DialogActionListener;
import app.datamatrix.DataMatrixWriter;
import app.encoding.C40EncodingStep;
import app.entities.NamedEntity;
import app.events.EventTracker;
import app.legacy.LegacyMigrator;
import app.logging.Logger2;
import announcement2.Announcement;
import app.migration.MigrationEngine;
import app.model.Record;
import app.network.ApiCall;
import app.network.CallbackBuilder;
import app.orders.form.OrderForm;
import app.orders.request.OrderOption;
import app.orders.request.PourMethod;
import app.plugins.Plugin;
import app.plugins.PluginOption;
import app.plugins.PluginsManager;
import app.schema.SchemaMigration;
import app.annotation.IntValueAnnotation;
import app.settings.SettingsManager;
import app.storage.StoredRecord;
import app.survey2.SessionTracker;
import app.tasks.TaskRunner;
import app.jobsite.User;
import app.uuid.UuidTask;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.k.customer.R;

import kotlin.Unit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Declares only static members: the log tag and static helper methods, so callers use the class
 * name directly and no instance state is shared between calls.
 */
public class AppUtils
{
    /**
     * Tag for the fallback error log written by migrateDestructive; the value names
     * MigrationEngine even though the line is logged from this class.
     */
    private static final String TAG = "MigrationEngine";

    /**
     * Brings db through the chain of steps that ends with EventTracker(6), starting at the step
     * that matches oldVersion. newVersion takes no part in picking steps; it only reaches the log
     * message on the destructive path. Each later migrateToVersionN method repeats this shape: it
     * adds one more step to the tail of every list and one more case for the newest start version.
     */
    public static void migrateToVersion15( SQLiteDatabase db, int oldVersion, int newVersion )
    {
        // Only 15, 14 and 12 are matched exactly; there are no ranges and no fall-through between
        // cases. A stored 13, any value below 12 and any value above 15 reach default. Example:
        // oldVersion 13 with newVersion 15 logs "Did not migrate from v13 to v15. Falling back to
        // destructive migration" and runs the fallback step instead of any step listed here.
        switch( oldVersion )
        {
            // When oldVersion equals the number in the method name, only the last step of the
            // chain runs, called directly rather than through MigrationEngine.
            case 15:
                new EventTracker( 6 ).migrate(db);
                break;

            // Starting from 14 skips SchemaMigration(6), the head of the case 12 list, and keeps
            // the other two steps in the same order. The case 14 list is therefore exactly the
            // case 12 list minus its first entry.
            case 14:
                new MigrationEngine( new DataMatrixWriter( 19 ), new EventTracker( 6 ) ).migrate(db);
                break;

            // The longest list here: three steps handed to MigrationEngine in argument order.
            // Reordering the arguments changes the order the engine receives them, so a new step
            // belongs at the end of this list and at the end of every shorter list in the switch.
            case 12:
                new MigrationEngine( new SchemaMigration( 6 ), new DataMatrixWriter( 19 ), new EventTracker( 6 ) ).migrate(db);
                break;

            // Unknown start versions are neither rejected nor skipped. They go to the destructive
            // fallback, which also writes the requested target version into its log line.
            default:
                migrateDestructive( db, oldVersion, newVersion );
                break;
        }
    }

    /**
     * Extends the v15 chain with SessionTracker(6), so each list here is the matching v15 list
     * with that step added last. Example: oldVersion 14 runs DataMatrixWriter(19), EventTracker(6)
     * and SessionTracker(6), three steps, where migrateToVersion15 ran two.
     */
    public static void migrateToVersion17( SQLiteDatabase db, int oldVersion, int newVersion )
    {
        // Gains a case for 17 but none for 16, so a stored 16 is sent to the fallback just like a
        // stored 13.
        switch( oldVersion )
        {
            // A database already at 17 runs only SessionTracker(6); EventTracker(6) and the
            // earlier steps are not run for this start version.
            case 17:
                new SessionTracker( 6 ).migrate(db);
                break;

            // From 15 the list starts at EventTracker(6). That is also the lone step
            // migrateToVersion15 runs for a stored 15, so both methods begin at the same step for
            // that start version.
            case 15:
                new MigrationEngine( new EventTracker( 6 ), new SessionTracker( 6 ) ).migrate(db);
                break;

            case 14:
                new MigrationEngine( new DataMatrixWriter( 19 ), new EventTracker( 6 ),
                                     new SessionTracker( 6 ) ).migrate(db);
                break;

            // Four steps from 12. The list keeps the same head, SchemaMigration(6), as every case
            // 12 list, with the newest step last.
            case 12:
                new MigrationEngine( new SchemaMigration( 6 ), new DataMatrixWriter( 19 ),
                                     new EventTracker( 6 ), new SessionTracker( 6 ) ).migrate(db);
                break;

            // Values 13, 16, anything below 12 and anything above 17 land here.
            default:
                migrateDestructive( db, oldVersion, newVersion );
                break;
        }
    }

    /**
     * Adds DataMatrixWriter(20) to the end of the v17 chain. The same class now appears twice with
     * different constructor arguments, 19 and 20, as separate instances. In the lists for 14 and
     * 12 the 19 instance comes early and the 20 instance comes last.
     */
    public static void migrateToVersion18( SQLiteDatabase db, int oldVersion, int newVersion )
    {
        // The matched start versions are 18, 17, 15, 14 and 12; 13, 16 and anything outside 12..18
        // reach default.
        switch( oldVersion )
        {
            // Only DataMatrixWriter(20) runs for 18, not DataMatrixWriter(19). The constructor
            // argument, not the class, decides which step a start version gets.
            case 18:
                new DataMatrixWriter( 20 ).migrate(db);
                break;

            // From 17 the list is SessionTracker(6) then DataMatrixWriter(20): the v17 list for 17
            // plus the new tail step.
            case 17:
                new MigrationEngine( new SessionTracker( 6 ), new DataMatrixWriter( 20 ) ).migrate(db);
                break;

            case 15:
                new MigrationEngine( new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ) ).migrate(db);
                break;

            case 14:
                new MigrationEngine( new DataMatrixWriter( 19 ), new EventTracker( 6 ),
                                     new SessionTracker( 6 ), new DataMatrixWriter( 20 ) ).migrate(db);
                break;

            // Five steps from 12. Trace: SchemaMigration(6), DataMatrixWriter(19),
            // EventTracker(6), SessionTracker(6), DataMatrixWriter(20). That is the v15 list, then
            // the step added in v17, then the one added here.
            case 12:
                new MigrationEngine( new SchemaMigration( 6 ), new DataMatrixWriter( 19 ),
                                     new EventTracker( 6 ), new SessionTracker( 6 ), new DataMatrixWriter( 20 ) ).migrate(db);
                break;

            // Same fallback path as in the other methods, reached for 13, 16 and values outside
            // 12..18.
            default:
                migrateDestructive( db, oldVersion, newVersion );
                break;
        }
    }

    /**
     * Adds AdditiveChooserPresenter(6) to the end of every list of the v18 chain and adds a case
     * for 19. The longest list, for 12, now has six steps.
     */
    public static void migrateToVersion19( SQLiteDatabase db, int oldVersion, int newVersion )
    {
        // Six start values are matched (19, 18, 17, 15, 14 and 12); every other value goes to
        // default.
        switch( oldVersion )
        {
            // A stored 19 needs only the newest step, so MigrationEngine is not built for it.
            case 19:
                new AdditiveChooserPresenter( 6 ).migrate(db);
                break;

            // Starts at DataMatrixWriter(20), the tail step of migrateToVersion18, then runs the
            // new step: two steps in all.
            case 18:
                new MigrationEngine( new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ) ).migrate(db);
                break;

            case 17:
                new MigrationEngine( new SessionTracker( 6 ), new DataMatrixWriter( 20 ), new AdditiveChooserPresenter( 6 ) ).migrate(db);
                break;

            case 15:
                new MigrationEngine( new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ), new AdditiveChooserPresenter( 6 ) ).migrate(db);
                break;

            // From 14 the list runs DataMatrixWriter(19) first and DataMatrixWriter(20) fourth.
            // Both instances of that class run once each, in ascending argument order, with
            // EventTracker(6) and SessionTracker(6) between them.
            case 14:
                new MigrationEngine( new DataMatrixWriter( 19 ), new EventTracker( 6 ),
                                     new SessionTracker( 6 ), new DataMatrixWriter( 20 ), new AdditiveChooserPresenter( 6 ) ).migrate(db);
                break;

            case 12:
                new MigrationEngine( new SchemaMigration( 6 ), new DataMatrixWriter( 19 ),
                                     new EventTracker( 6 ), new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ) ).migrate(db);
                break;

            // Fallback for 13, 16 and values outside 12..19.
            default:
                migrateDestructive( db, oldVersion, newVersion );
                break;
        }
    }

    /**
     * Adds LegacyMigrator(7) to the end of the chain and adds a case for 20. Each list here equals
     * the same case in migrateToVersion19 plus this step. Every method builds its own instances,
     * so a change to an earlier step's arguments has to be made in each method that lists it, not
     * only in the newest one.
     */
    public static void migrateToVersion20( SQLiteDatabase db, int oldVersion, int newVersion )
    {
        switch( oldVersion )
        {
            // Only LegacyMigrator(7) runs for a stored 20.
            case 20:
                new LegacyMigrator( 7 ).migrate(db);
                break;

            // From 19 the list is the previous tail, AdditiveChooserPresenter(6), then the new
            // step: two steps.
            case 19:
                new MigrationEngine( new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ) ).migrate(db);
                break;

            case 18:
                new MigrationEngine( new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ) ).migrate(db);
                break;

            // From 17 there are five steps: SessionTracker(6), DataMatrixWriter(20),
            // AdditiveChooserPresenter(6), LegacyMigrator(7), in that order after one another as
            // listed.
            case 17:
                new MigrationEngine( new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ) ).migrate(db);
                break;

            case 15:
                new MigrationEngine( new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ), new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ) ).migrate(db);
                break;

            case 14:
                new MigrationEngine( new DataMatrixWriter( 19 ), new EventTracker( 6 ),
                                     new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ) ).migrate(db);
                break;

            // Seven steps from 12, the whole chain as it stands in this method.
            case 12:
                new MigrationEngine( new SchemaMigration( 6 ), new DataMatrixWriter( 19 ),
                                     new EventTracker( 6 ), new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ) ).migrate(db);
                break;

            // Values 13, 16 and anything outside 12..20 land here.
            default:
                migrateDestructive( db, oldVersion, newVersion );
                break;
        }
    }

    /**
     * Adds DataMatrixWriter(21), a third instance of that class after 19 and 20, and adds a case
     * for 21. The list for 12 is now eight steps long.
     */
    public static void migrateToVersion21( SQLiteDatabase db, int oldVersion, int newVersion )
    {
        switch( oldVersion )
        {
            // A database already at 21 gets only DataMatrixWriter(21).
            case 21:
                new DataMatrixWriter( 21 ).migrate(db);
                break;

            // From 20 the list starts at LegacyMigrator(7), the lone step migrateToVersion20 runs
            // for a stored 20, followed by the new tail step.
            case 20:
                new MigrationEngine( new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ) ).migrate(db);
                break;

            case 19:
                new MigrationEngine( new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21) ).migrate(db);
                break;

            case 18:
                new MigrationEngine( new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21) ).migrate(db);
                break;

            case 17:
                new MigrationEngine( new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ) ).migrate(db);
                break;

            case 15:
                new MigrationEngine( new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ), new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ) ).migrate(db);
                break;

            // From 14 there are seven steps. The three DataMatrixWriter instances run first,
            // fourth and seventh, with arguments 19, 20 and 21 in that order.
            case 14:
                new MigrationEngine( new DataMatrixWriter( 19 ), new EventTracker( 6 ),
                                     new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ) ).migrate(db);
                break;

            case 12:
                new MigrationEngine( new SchemaMigration( 6 ), new DataMatrixWriter( 19 ),
                                     new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ) ).migrate(db);
                break;

            // Fallback for 13, 16 and values outside 12..21.
            default:
                migrateDestructive( db, oldVersion, newVersion );
                break;
        }
    }

    /**
     * Adds C40EncodingStep(6) to the end of the chain and adds a case for 22. migrateDestructive
     * also uses this class, but with argument 5, and that instance is not part of any list in this
     * or any other migrate method.
     */
    public static void migrateToVersion22( SQLiteDatabase db, int oldVersion, int newVersion )
    {
        switch( oldVersion )
        {
            // A single step runs for a stored 22.
            case 22:
                new C40EncodingStep( 6 ).migrate(db);
                break;

            // From 21 the list is DataMatrixWriter(21) then C40EncodingStep(6).
            case 21:
                new MigrationEngine( new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ) ).migrate(db);
                break;

            case 20:
                new MigrationEngine( new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ) ).migrate(db);
                break;

            case 19:
                new MigrationEngine( new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21),
                                     new C40EncodingStep( 6 ) ).migrate(db);
                break;

            case 18:
                new MigrationEngine( new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21),
                                     new C40EncodingStep( 6 ) ).migrate(db);
                break;

            case 17:
                new MigrationEngine( new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ) ).migrate(db);
                break;

            case 15:
                new MigrationEngine( new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ), new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ) ).migrate(db);
                break;

            case 14:
                new MigrationEngine( new DataMatrixWriter( 19 ), new EventTracker( 6 ),
                                     new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ) ).migrate(db);
                break;

            // Nine steps from 12. Trace: SchemaMigration(6), DataMatrixWriter(19),
            // EventTracker(6), SessionTracker(6), DataMatrixWriter(20),
            // AdditiveChooserPresenter(6), LegacyMigrator(7), DataMatrixWriter(21),
            // C40EncodingStep(6).
            case 12:
                new MigrationEngine( new SchemaMigration( 6 ), new DataMatrixWriter( 19 ),
                                     new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ), new C40EncodingStep( 6 ) ).migrate(db);
                break;

            // Values 13, 16, anything below 12 and anything above 22 land here.
            default:
                migrateDestructive( db, oldVersion, newVersion );
                break;
        }
    }

    /**
     * Adds SchemaMigration(7) to the end of the v22 chain. The list for 12 now begins with
     * SchemaMigration(6) and ends with SchemaMigration(7), ten steps in all. This is the only
     * migrate method whose own-number case does not run the chain's new tail step.
     */
    public static void migrateToVersion23( SQLiteDatabase db, int oldVersion, int newVersion )
    {
        switch( oldVersion )
        {
            // For a stored 23 the table is created with inline SQL instead of through
            // SchemaMigration(7), which the other lists here end with. IF NOT EXISTS makes the
            // statement do nothing when experiments_table already exists, so running it again does
            // not throw. experiment_id is an autoincrement integer primary key and experiment is a
            // text column.
            case 23:
                db.execSQL( "CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY " +
                        "AUTOINCREMENT,experiment TEXT)" );
                break;

            // From 22 the list is C40EncodingStep(6) then SchemaMigration(7).
            case 22:
                new MigrationEngine( new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ) ).migrate( db );
                break;

            case 21:
                new MigrationEngine( new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ) ).migrate( db);
                break;

            case 20:
                new MigrationEngine( new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ) ).migrate( db );
                break;

            // From 19 there are five steps: AdditiveChooserPresenter(6), LegacyMigrator(7),
            // DataMatrixWriter(21), C40EncodingStep(6), SchemaMigration(7).
            case 19:
                new MigrationEngine( new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ) ).migrate( db);
                break;

            case 18:
                new MigrationEngine( new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ) ).migrate( db);
                break;

            case 17:
                new MigrationEngine( new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ) ).migrate( db );
                break;

            case 15:
                new MigrationEngine( new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ), new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ) ).migrate( db);
                break;

            case 14:
                new MigrationEngine( new DataMatrixWriter( 19 ), new EventTracker( 6 ),
                                     new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ) ).migrate( db );
                break;

            case 12:
                new MigrationEngine( new SchemaMigration( 6 ), new DataMatrixWriter( 19 ),
                                     new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ), new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ) ).migrate( db );
                break;

            // Fallback for 13, 16 and values outside 12..23.
            default:
                migrateDestructive( db, oldVersion, newVersion );
                break;
        }
    }

    /**
     * Adds DataMatrixWriter(22) to the end of the chain. From here on, the case for 23 runs
     * SchemaMigration(7) first, not the inline table statement that migrateToVersion23 used for
     * that start version. The parameter is named database instead of db, with the same role.
     */
    public static void migrateToVersion24( SQLiteDatabase database, int oldVersion, int newVersion )
    {
        switch( oldVersion )
        {
            // Only DataMatrixWriter(22) runs for a stored 24.
            case 24:
                new DataMatrixWriter( 22 ).migrate( database );
                break;

            // From 23 there are two steps, the chain's SchemaMigration(7) followed by the new
            // tail.
            case 23:
                new MigrationEngine( new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ) ).migrate( database );
                break;

            case 22:
                new MigrationEngine( new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ) ).migrate( database );
                break;

            case 21:
                new MigrationEngine( new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ) ).migrate( database );
                break;

            case 20:
                new MigrationEngine( new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ) ).migrate( database );
                break;

            case 19:
                new MigrationEngine( new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ) ).migrate( database );
                break;

            case 18:
                new MigrationEngine( new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ) ).migrate( database );
                break;

            case 17:
                new MigrationEngine( new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ) ).migrate( database );
                break;

            case 15:
                new MigrationEngine( new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ), new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ) ).migrate( database );
                break;

            case 14:
                new MigrationEngine( new DataMatrixWriter( 19 ), new EventTracker( 6 ),
                                     new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ) ).migrate( database );
                break;

            // Eleven steps from 12: the v23 list for 12 with DataMatrixWriter(22) added last.
            case 12:
                new MigrationEngine( new SchemaMigration( 6 ), new DataMatrixWriter( 19 ),
                                     new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ), new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ) ).migrate( database );
                break;

            // Values 13, 16 and anything outside 12..24 land here.
            default:
                migrateDestructive( database, oldVersion, newVersion );
                break;
        }
    }

    /**
     * Adds EventTracker(7) to the end of the chain. The list for 15 now opens with EventTracker(6)
     * and closes with EventTracker(7), so both instances of that class run when starting from 15.
     */
    public static void migrateToVersion25( SQLiteDatabase database, int oldVersion, int newVersion )
    {
        switch( oldVersion )
        {
            // A stored 25 gets only EventTracker(7).
            case 25:
                new EventTracker( 7 ).migrate( database );
                break;

            // From 24 the list is DataMatrixWriter(22) then EventTracker(7).
            case 24:
                new MigrationEngine( new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ) ).migrate( database );
                break;

            case 23:
                new MigrationEngine( new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ) ).migrate( database );
                break;

            case 22:
                new MigrationEngine( new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ) ).migrate( database );
                break;

            case 21:
                new MigrationEngine( new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ) ).migrate( database );
                break;

            case 20:
                new MigrationEngine( new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ) ).migrate( database );
                break;

            case 19:
                new MigrationEngine( new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ) ).migrate( database );
                break;

            case 18:
                new MigrationEngine( new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ) ).migrate( database );
                break;

            case 17:
                new MigrationEngine( new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ) ).migrate( database );
                break;

            // Ten steps from 15, running from EventTracker(6) through EventTracker(7), with
            // SessionTracker(6) through DataMatrixWriter(22) between them.
            case 15:
                new MigrationEngine( new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ), new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ) ).migrate( database );
                break;

            case 14:
                new MigrationEngine( new DataMatrixWriter( 19 ), new EventTracker( 6 ),
                                     new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ) ).migrate( database );
                break;

            // Twelve steps from 12, the full chain in this method.
            case 12:
                new MigrationEngine( new SchemaMigration( 6 ), new DataMatrixWriter( 19 ),
                                     new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ), new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ) ).migrate( database );
                break;

            // Covers 13, 16, anything below 12 and anything above 25.
            default:
                migrateDestructive( database, oldVersion, newVersion );
                break;
        }
    }

    /**
     * Adds SessionTracker(7) to the end of the chain and adds a case for 26, making the list for
     * 12 thirteen steps long. In the list for 17, SessionTracker(6) runs first and
     * SessionTracker(7) runs last, ten steps apart from first to last.
     */
    public static void migrateToVersion26( SQLiteDatabase database, int oldVersion, int newVersion )
    {
        switch( oldVersion )
        {
            // A stored 26 gets only SessionTracker(7).
            case 26:
                new SessionTracker( 7 ).migrate( database );
                break;

            // From 25 the list is EventTracker(7) then SessionTracker(7).
            case 25:
                new MigrationEngine( new EventTracker( 7 ),
                                     new SessionTracker( 7 ) ).migrate( database );
                break;

            case 24:
                new MigrationEngine( new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ) ).migrate( database );
                break;

            case 23:
                new MigrationEngine( new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ) ).migrate( database );
                break;

            case 22:
                new MigrationEngine( new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ) ).migrate( database );
                break;

            case 21:
                new MigrationEngine( new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ) ).migrate( database );
                break;

            case 20:
                new MigrationEngine( new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ) ).migrate( database );
                break;

            case 19:
                new MigrationEngine( new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ) ).migrate( database );
                break;

            case 18:
                new MigrationEngine( new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ) ).migrate( database );
                break;

            case 17:
                new MigrationEngine( new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ) ).migrate( database );
                break;

            case 15:
                new MigrationEngine( new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ), new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ) ).migrate( database );
                break;

            case 14:
                new MigrationEngine( new DataMatrixWriter( 19 ), new EventTracker( 6 ),
                                     new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ) ).migrate( database );
                break;

            // Thirteen steps from 12, ending with the two newest tail steps, EventTracker(7) and
            // SessionTracker(7).
            case 12:
                new MigrationEngine( new SchemaMigration( 6 ), new DataMatrixWriter( 19 ),
                                     new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ), new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ) ).migrate( database );
                break;

            // Fallback for 13, 16 and values outside 12..26.
            default:
                migrateDestructive( database, oldVersion, newVersion );
                break;
        }
    }

    /**
     * Adds DataMatrixWriter(23) to the end of the chain and adds a case for 27. Starting from 14
     * now runs five DataMatrixWriter instances, with arguments 19, 20, 21, 22 and 23 in that
     * order, spread across thirteen steps.
     */
    public static void migrateToVersion27( SQLiteDatabase database, int oldVersion, int newVersion )
    {
        switch( oldVersion )
        {
            // A stored 27 gets only DataMatrixWriter(23).
            case 27:
                new DataMatrixWriter( 23 ).migrate( database );
                break;

            // From 26 the list is SessionTracker(7) then DataMatrixWriter(23).
            case 26:
                new MigrationEngine( new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ) ).migrate( database );
                break;

            case 25:
                new MigrationEngine( new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ) ).migrate( database );
                break;

            case 24:
                new MigrationEngine( new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ) ).migrate( database );
                break;

            case 23:
                new MigrationEngine( new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ) ).migrate( database );
                break;

            case 22:
                new MigrationEngine( new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ) ).migrate( database );
                break;

            case 21:
                new MigrationEngine( new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ) ).migrate( database );
                break;

            case 20:
                new MigrationEngine( new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ) ).migrate( database );
                break;

            case 19:
                new MigrationEngine( new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ) ).migrate( database );
                break;

            case 18:
                new MigrationEngine( new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ) ).migrate( database );
                break;

            case 17:
                new MigrationEngine( new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ) ).migrate( database );
                break;

            case 15:
                new MigrationEngine( new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ), new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ) ).migrate( database );
                break;

            case 14:
                new MigrationEngine( new DataMatrixWriter( 19 ), new EventTracker( 6 ),
                                     new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ) ).migrate( database );
                break;

            // Fourteen steps from 12, the longest list in this method.
            case 12:
                new MigrationEngine( new SchemaMigration( 6 ), new DataMatrixWriter( 19 ),
                                     new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ) ).migrate( database );
                break;

            // Values 13, 16 and anything outside 12..27 land here.
            default:
                migrateDestructive( database, oldVersion, newVersion );
                break;
        }
    }

    /**
     * Adds AdditiveChooserPresenter(7) to the end of the chain and adds a case for 28. For a
     * stored 19 the list opens with AdditiveChooserPresenter(6) and closes with
     * AdditiveChooserPresenter(7), ten steps in all.
     */
    public static void migrateToVersion28( SQLiteDatabase database, int oldVersion, int newVersion )
    {
        switch( oldVersion )
        {
            // A stored 28 gets only AdditiveChooserPresenter(7).
            case 28:
                new AdditiveChooserPresenter( 7 ).migrate( database );
                break;

            // From 27 the list is DataMatrixWriter(23) then AdditiveChooserPresenter(7).
            case 27:
                new MigrationEngine( new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ) ).migrate( database );
                break;

            case 26:
                new MigrationEngine( new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ) ).migrate( database );
                break;

            case 25:
                new MigrationEngine( new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ) ).migrate( database );
                break;

            case 24:
                new MigrationEngine( new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ) ).migrate( database );
                break;

            case 23:
                new MigrationEngine( new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ) ).migrate( database );
                break;

            case 22:
                new MigrationEngine( new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ) ).migrate( database );
                break;

            case 21:
                new MigrationEngine( new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ) ).migrate( database );
                break;

            case 20:
                new MigrationEngine( new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ) ).migrate( database );
                break;

            case 19:
                new MigrationEngine( new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ) ).migrate( database );
                break;

            case 18:
                new MigrationEngine( new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ) ).migrate( database );
                break;

            case 17:
                new MigrationEngine( new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ) ).migrate( database );
                break;

            case 15:
                new MigrationEngine( new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ), new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ) ).migrate( database );
                break;

            case 14:
                new MigrationEngine( new DataMatrixWriter( 19 ), new EventTracker( 6 ),
                                     new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ) ).migrate( database );
                break;

            // Fifteen steps from 12, with AdditiveChooserPresenter(6) sixth and
            // AdditiveChooserPresenter(7) last.
            case 12:
                new MigrationEngine( new SchemaMigration( 6 ), new DataMatrixWriter( 19 ),
                                     new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ) ).migrate( database );
                break;

            // Fallback for 13, 16 and values outside 12..28.
            default:
                migrateDestructive( database, oldVersion, newVersion );
                break;
        }
    }

    /**
     * Adds LegacyMigrator(8) to the end of the chain and adds a case for 29. From 20 the list
     * starts with LegacyMigrator(7) and ends with LegacyMigrator(8), ten steps.
     */
    public static void migrateToVersion29( SQLiteDatabase database, int oldVersion, int newVersion )
    {
        switch( oldVersion )
        {
            // A stored 29 gets only LegacyMigrator(8).
            case 29:
                new LegacyMigrator( 8 ).migrate( database );
                break;

            // From 28 the list is AdditiveChooserPresenter(7) then LegacyMigrator(8).
            case 28:
                new MigrationEngine( new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ) ).migrate( database );
                break;

            case 27:
                new MigrationEngine( new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ) ).migrate( database );
                break;

            case 26:
                new MigrationEngine( new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ) ).migrate( database );
                break;

            case 25:
                new MigrationEngine( new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ) ).migrate( database );
                break;

            case 24:
                new MigrationEngine( new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ) ).migrate( database );
                break;

            case 23:
                new MigrationEngine( new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ) ).migrate( database );
                break;

            case 22:
                new MigrationEngine( new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ) ).migrate( database );
                break;

            case 21:
                new MigrationEngine( new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ) ).migrate( database );
                break;

            case 20:
                new MigrationEngine( new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ) ).migrate( database );
                break;

            case 19:
                new MigrationEngine( new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ) ).migrate( database );
                break;

            case 18:
                new MigrationEngine( new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ) ).migrate( database );
                break;

            case 17:
                new MigrationEngine( new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ) ).migrate( database );
                break;

            case 15:
                new MigrationEngine( new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ), new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ) ).migrate( database );
                break;

            case 14:
                new MigrationEngine( new DataMatrixWriter( 19 ), new EventTracker( 6 ),
                                     new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ) ).migrate( database );
                break;

            // Sixteen steps from 12, with both LegacyMigrator instances, 7 before 8.
            case 12:
                new MigrationEngine( new SchemaMigration( 6 ), new DataMatrixWriter( 19 ),
                                     new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ) ).migrate( database );
                break;

            // Values 13, 16 and anything outside 12..29 land here.
            default:
                migrateDestructive( database, oldVersion, newVersion );
                break;
        }
    }

    /**
     * Adds DataMatrixWriter(24), the sixth instance of that class, to the end of the chain. The
     * list for 12 runs all six instances, arguments 19 through 24 in ascending order, among
     * seventeen steps.
     */
    public static void migrateToVersion30( SQLiteDatabase database, int oldVersion, int newVersion )
    {
        switch( oldVersion )
        {
            // A stored 30 gets only DataMatrixWriter(24).
            case 30:
                new DataMatrixWriter( 24 ).migrate( database );
                break;

            // From 29 the list is LegacyMigrator(8) then DataMatrixWriter(24).
            case 29:
                new MigrationEngine( new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ) ).migrate( database );
                break;

            case 28:
                new MigrationEngine( new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ) ).migrate( database );
                break;

            case 27:
                new MigrationEngine( new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ) ).migrate( database );
                break;

            case 26:
                new MigrationEngine( new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ) ).migrate( database );
                break;

            case 25:
                new MigrationEngine( new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ) ).migrate( database );
                break;

            case 24:
                new MigrationEngine( new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ) ).migrate( database );
                break;

            case 23:
                new MigrationEngine( new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ) ).migrate( database );
                break;

            case 22:
                new MigrationEngine( new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ) ).migrate( database );
                break;

            case 21:
                new MigrationEngine( new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ) ).migrate( database );
                break;

            case 20:
                new MigrationEngine( new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ) ).migrate( database );
                break;

            case 19:
                new MigrationEngine( new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ) ).migrate( database );
                break;

            case 18:
                new MigrationEngine( new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ) ).migrate( database );
                break;

            case 17:
                new MigrationEngine( new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ) ).migrate( database );
                break;

            case 15:
                new MigrationEngine( new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ), new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ) ).migrate( database );
                break;

            case 14:
                new MigrationEngine( new DataMatrixWriter( 19 ), new EventTracker( 6 ),
                                     new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ) ).migrate( database );
                break;

            // Seventeen steps from 12, the full chain in this method.
            case 12:
                new MigrationEngine( new SchemaMigration( 6 ), new DataMatrixWriter( 19 ),
                                     new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ) ).migrate( database );
                break;

            // Fallback for 13, 16 and values outside 12..30.
            default:
                migrateDestructive( database, oldVersion, newVersion );
                break;
        }
    }

    /**
     * Adds C40EncodingStep(7) to the end of the chain, giving the largest switch here: eighteen
     * matched start versions (12, 14, 15 and 17 through 31) plus default. The list for 22 opens
     * with C40EncodingStep(6) and closes with C40EncodingStep(7), ten steps.
     */
    public static void migrateToVersion31( SQLiteDatabase database, int oldVersion, int newVersion )
    {
        switch( oldVersion )
        {
            // A stored 31 gets only C40EncodingStep(7).
            case 31:
                new C40EncodingStep( 7 ).migrate( database );
                break;

            // From 30 the list is DataMatrixWriter(24) then C40EncodingStep(7).
            case 30:
                new MigrationEngine( new DataMatrixWriter( 24 ),
                                     new C40EncodingStep( 7 ) ).migrate( database );
                break;

            // From 29 there are three steps: LegacyMigrator(8), DataMatrixWriter(24),
            // C40EncodingStep(7).
            case 29:
                new MigrationEngine( new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ),
                                     new C40EncodingStep( 7 ) ).migrate( database );
                break;

            case 28:
                new MigrationEngine( new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ),
                                     new C40EncodingStep( 7 ) ).migrate( database );
                break;

            case 27:
                new MigrationEngine( new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ),
                                     new C40EncodingStep( 7 ) ).migrate( database );
                break;

            case 26:
                new MigrationEngine( new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ),
                                     new C40EncodingStep( 7 ) ).migrate( database );
                break;

            case 25:
                new MigrationEngine( new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ),
                                     new C40EncodingStep( 7 ) ).migrate( database );
                break;

            case 24:
                new MigrationEngine( new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ),
                                     new C40EncodingStep( 7 ) ).migrate( database );
                break;

            case 23:
                new MigrationEngine( new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ),
                                     new C40EncodingStep( 7 ) ).migrate( database );
                break;

            case 22:
                new MigrationEngine( new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ),
                                     new C40EncodingStep( 7 ) ).migrate( database );
                break;

            case 21:
                new MigrationEngine( new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ),
                                     new C40EncodingStep( 7 ) ).migrate( database );
                break;

            case 20:
                new MigrationEngine( new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ),
                                     new C40EncodingStep( 7 ) ).migrate( database );
                break;

            case 19:
                new MigrationEngine( new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ),
                                     new C40EncodingStep( 7 ) ).migrate( database );
                break;

            case 18:
                new MigrationEngine( new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ),
                                     new C40EncodingStep( 7 ) ).migrate( database );
                break;

            case 17:
                new MigrationEngine( new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ),
                                     new C40EncodingStep( 7 ) ).migrate( database );
                break;

            case 15:
                new MigrationEngine( new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ), new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ),
                                     new C40EncodingStep( 7 ) ).migrate( database );
                break;

            case 14:
                new MigrationEngine( new DataMatrixWriter( 19 ), new EventTracker( 6 ),
                                     new SessionTracker( 6 ), new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ),
                                     new C40EncodingStep( 7 ) ).migrate( database );
                break;

            // Eighteen steps, the complete chain. Each other list in this switch is a suffix of
            // it; for example, the list for 29 is its last three entries.
            case 12:
                new MigrationEngine( new SchemaMigration( 6 ), new DataMatrixWriter( 19 ),
                                     new EventTracker( 6 ), new SessionTracker( 6 ),
                                     new DataMatrixWriter( 20 ),
                                     new AdditiveChooserPresenter( 6 ),
                                     new LegacyMigrator( 7 ),
                                     new DataMatrixWriter( 21 ),
                                     new C40EncodingStep( 6 ),
                                     new SchemaMigration( 7 ),
                                     new DataMatrixWriter( 22 ),
                                     new EventTracker( 7 ),
                                     new SessionTracker( 7 ),
                                     new DataMatrixWriter( 23 ),
                                     new AdditiveChooserPresenter( 7 ),
                                     new LegacyMigrator( 8 ),
                                     new DataMatrixWriter( 24 ),
                                     new C40EncodingStep( 7 ) ).migrate( database );
                break;

            // Values 13, 16, anything below 12 and anything above 31 land here.
            default:
                migrateDestructive( database, oldVersion, newVersion );
                break;
        }
    }

    /**
     * Logs the unsupported upgrade and falls back to a destructive migration.
     *
     * @param db The {@link SQLiteDatabase} for which the migration will be applied.
     * @param oldVersion The old database version.
     * @param newVersion The new database version.
     */
    public static void migrateDestructive( SQLiteDatabase db, int oldVersion, int newVersion )
    {
        // Logged at error level under the "MigrationEngine" tag. Example: oldVersion 13 and
        // newVersion 31 give "Did not migrate from v13 to v31. Falling back to destructive
        // migration".
        Logger2.e( TAG, "Did not migrate from v" + oldVersion + " to v" +
                              newVersion + ". Falling back to destructive migration" );

        // Runs a single C40EncodingStep(5) directly, without MigrationEngine. What it does to the
        // schema is defined by that class; no version check happens here.
        new C40EncodingStep( 5 ).migrate( db );
    }

    /**
     * Builds and shows an alert with a retry button and a cancel button. Each button wraps one of
     * the caller's callbacks in a DialogActionListener, so those callbacks run only when the user
     * presses a button.
     */
    public static final void showUnableToConnectDialog( ConnectionDialogOwner owner, Context context,
                                                        Function0<Unit> onCancel, Function0<Unit> onRetry )
    {
        // A theme resource of 0 lets AlertDialog.Builder resolve the dialog theme from the context
        // instead of naming one.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder( context, 0 );
        builder.setTitle( R.string.kMapp_title_unableToConnect );
        builder.setMessage( R.string.kMapp_text_unableToConnect );
        // The retry and cancel listeners are built with different second arguments, 0 and 1, which
        // travel into DialogActionListener together with the callback.
        builder.setPositiveButton( R.string.kMapp_button_unableToConnect, new DialogActionListener( onRetry, 0 ) );
        builder.setNegativeButton( R.string.common_dialog_button_cancel, new DialogActionListener( onCancel, 1 ) );
        builder.create();
        // show() creates and displays the dialog. The dialog is not returned, so the caller has no
        // handle to dismiss it and relies on the buttons.
        builder.show();
    }

    /**
     * Maps a stored record to a Record, copying id, label and value straight across.
     */
    public static final Record toRecord( StoredRecord record )
    {
        User user = record.user;
        // A null user yields null for both the user id and the profile. Otherwise the id comes
        // from the user and the profile from UserMapping.toProfile.
        return new Record( record.id, record.label, record.value, user == null ? null : user.id,
                           user == null ? null : UserMapping.toProfile( user ) );
    }

    /**
     * Returns the plugin option with the given id from all registered plugins, or null if none matches.
     */
    public static PluginOption getPluginOption( int id, boolean enabled )
    {
        ArrayList<PluginOption> options;
        // Holding PluginsManager.LOCK while building and sorting serializes this loop with any
        // other code that takes the same lock. The id search further down runs on the local copy
        // after the lock is released.
        synchronized( PluginsManager.LOCK )
        {
            options = new ArrayList<>();
            // With no plugins the list stays empty, the search below finds nothing, and the method
            // returns null.
            if( PluginsManager.hasPlugins( "getPluginOptions()" ) )
            {
                for( Plugin plugin : PluginsManager.plugins )
                {
                    Logger2.d( "PluginsManager", "plugin: " + plugin.toString() );
                    // Each plugin is asked for its options with the caller's enabled flag; a null
                    // answer is skipped rather than added.
                    ArrayList<PluginOption> pluginOptions = plugin.getPluginOptions( enabled );
                    if( pluginOptions != null )
                    {
                        options.addAll( pluginOptions );
                    }
                }
                // Sorting before the search matters: if two plugins return options with the same
                // id, the one that OptionComparator places first is the one returned.
                Collections.sort( options, new PluginOption.OptionComparator() );
            }
        }
        // Linear scan by id over the sorted copy; the first match wins.
        for( PluginOption option : options )
        {
            if( option.id == id )
            {
                return option;
            }
        }
        return null;
    }

    /**
     * Replaces whatever fragment occupies the instabug_fragment_container view with the given one,
     * using the caller's enter and exit animations. A 0 for either animation means none, as
     * showAnnouncement passes for the version update screen.
     */
    public static void showFragment( FragmentManager fragmentManager, Fragment fragment, int enterAnim, int exitAnim )
    {
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The last two arguments, the pop enter and pop exit animations, are 0, meaning none.
        transaction.setCustomAnimations( enterAnim, exitAnim, 0, 0 );
        // No tag is set, so the fragment cannot be found later by tag, and the transaction is not
        // added to the back stack.
        transaction.replace( R.id.instabug_fragment_container, fragment, null );
        // commit() schedules the change on the main thread rather than applying it at once, and
        // throws IllegalStateException if the FragmentManager has already saved its state.
        transaction.commit();
    }

    /**
     * Shows the first item of the announcement: type 100 as a "what's new" screen,
     * type 101 as a version update screen.
     */
    public static void showAnnouncement( FragmentManager fragmentManager, InAppAnnouncement announcement )
    {
        int type = announcement.type;
        // Any type other than 100 or 101 shows nothing.
        if( type != 100 )
        {
            if( type == 101 )
            {
                ArrayList<AnnouncementItem> items = announcement.items;
                // A null items list skips display. A non-null list must hold at least one entry,
                // because index 0 is read without a size check.
                if( items != null )
                {
                    AnnouncementItem item = items.get( 0 );
                    int i = com.instabug.survey.announcements.ui.fragment.versionupdate.b_2.A;
                    Bundle bundle = new Bundle();
                    // The item goes into the arguments under the key announcement_item as a
                    // Serializable, so AnnouncementItem must implement Serializable.
                    bundle.putSerializable( "announcement_item", item );
                    Fragment fragment = new com.instabug.survey.announcements.ui.fragment.versionupdate.b_2();
                    fragment.setArguments( bundle );
                    // The version update screen is shown with no enter or exit animation.
                    showFragment( fragmentManager, fragment, 0, 0 );
                }
            }
        }
        else
        {
            ArrayList<AnnouncementItem> items = announcement.items;
            if( items != null )
            {
                AnnouncementItem item = items.get( 0 );
                int i = com.instabug.survey.announcements.ui.fragment.whatsnew.c_2.B;
                Bundle bundle = new Bundle();
                bundle.putSerializable( "announcement_item", item );
                Fragment fragment = new com.instabug.survey.announcements.ui.fragment.whatsnew.c_2();
                fragment.setArguments( bundle );
                // Unlike the version update screen, this one flies in from the bottom and out to
                // the bottom.
                showFragment( fragmentManager, fragment, R.anim.instabug_anim_flyin_from_bottom,
                              R.anim.instabug_anim_flyout_to_bottom );
            }
        }
    }

    /**
     * Sets the focused label color of the layout and the error text color through reflection.
     */
    public static void setFocusedTextColor( TextInputLayout layout, int color )
    {
        // A null layout is ignored without error.
        if( layout != null )
        {
            try
            {
                // The field is looked up on the runtime class. It is found only when layout is
                // exactly TextInputLayout; for a subclass, getDeclaredField throws
                // NoSuchFieldException, the outer catch prints it, and nothing changes.
                Field focusedTextColorField = layout.getClass().getDeclaredField( "mFocusedTextColor" );
                focusedTextColorField.setAccessible( true );
                // A single empty state set matches every state, so the ColorStateList yields color
                // whatever the view's state is, whether it is focused or not.
                int[][] states = { new int[0] };
                int[] colors = { color };
                focusedTextColorField.set( layout, new ColorStateList( states, colors ) );
                // After the field is replaced, the private updateLabelState(boolean) is looked up
                // on the runtime class and called with TRUE. The same exact-class rule applies to
                // this lookup.
                Method updateLabelState = layout.getClass().getDeclaredMethod( "updateLabelState", boolean.class );
                updateLabelState.setAccessible( true );
                updateLabelState.invoke( layout, Boolean.TRUE );
                // The error color resource is read through Instabug's application context. If that
                // context is null the method stops here, leaving the label color set and the error
                // text unchanged.
                Context context = com.instabug.library.Instabug.getApplicationContext();
                if( context == null )
                {
                    return;
                }
                int errorColor = ContextCompat.getColor( context, R.color.ib_fr_add_comment_error );
                // This try keeps a failure in the error-view steps from reaching the outer catch;
                // by this point the label color has already been applied.
                try
                {
                    // This lookup uses TextInputLayout.class directly, unlike the two above, so it
                    // also works when layout is a subclass. If the field holds null, the set below
                    // on a null TextView throws NullPointerException, which the inner catch
                    // prints.
                    Field errorViewField = TextInputLayout.class.getDeclaredField( "mErrorView" );
                    errorViewField.setAccessible( true );
                    TextView errorView = (TextView) errorViewField.get( layout );
                    Field curTextColorField = TextView.class.getDeclaredField( "mCurTextColor" );
                    curTextColorField.setAccessible( true );
                    // Writes the resolved color int straight into the TextView's private
                    // current-color field rather than calling setTextColor.
                    curTextColorField.set( errorView, errorColor );
                }
                catch( Exception exception )
                {
                    // The error-color failure is only printed; the label color set above stays in
                    // place.
                    exception.printStackTrace();
                }
            }
            catch( Exception exception )
            {
                // Any failure in the label steps is only printed; the method returns nothing to
                // report it.
                exception.printStackTrace();
            }
        }
    }

    /**
     * Lets a Kotlin-style block configure a fresh CallbackBuilder, then enqueues the call with
     * that builder.
     */
    public static final <T> void enqueue( ApiCall<T> call, Function1<? super CallbackBuilder<T>, Unit> block )
    {
        CallbackBuilder<T> builder = new CallbackBuilder<>();
        // The block runs synchronously on the caller's thread before enqueue, so every callback it
        // registers is in place when the call is submitted.
        block.invoke( builder );
        call.enqueue( builder );
    }

    /**
     * Returns the first option, in list order, whose id equals form.selectedOrderOptionId. form
     * must be non-null, since its list is read directly.
     */
    public static final OrderOption getSelectedOrderOption( OrderForm form )
    {
        for( OrderOption option : form.orderOptions )
        {
            // Intrinsics.areEqual treats two nulls as equal, so a null selected id matches the
            // first option that also has a null id; otherwise it compares with equals.
            if( Intrinsics.areEqual( option.id, form.selectedOrderOptionId ) )
            {
                return option;
            }
        }
        // No match, including an empty options list, gives null.
        return null;
    }

    /**
     * Same search as getSelectedOrderOption, run over pourMethods against selectedPourMethodId,
     * with the same null and first-match rules.
     */
    public static final PourMethod getSelectedPourMethod( OrderForm form )
    {
        for( PourMethod pourMethod : form.pourMethods )
        {
            // Null-safe comparison: a null selected id matches only a pour method whose id is also
            // null.
            if( Intrinsics.areEqual( pourMethod.id, form.selectedPourMethodId ) )
            {
                return pourMethod;
            }
        }
        return null;
    }

    /**
     * Builds the download address for an announcement image by appending imageId to a fixed base
     * path.
     */
    public static final String getImageUrl( Announcement announcement )
    {
        String imageId = announcement.imageId;
        // A null imageId yields null rather than a path. The id is appended verbatim with no URL
        // encoding, so an id containing characters such as '/' or '?' changes the path or adds a
        // query.
        return imageId == null ? null
               : "https://api.orderhub.example/api/v1/messaging/announcements/image/download/" + imageId;
    }

    /**
     * Resolves the stored uuid, creating and saving a random one when none exists, and passes it on
     * in a background task.
     */
    public static void requestUuid( Callback<String> callback )
    {
        // The primary stored uuid is used when it is non-null and non-empty.
        String uuid = SettingsManager.getInstance().getUuid();
        if( uuid == null || uuid.isEmpty() )
        {
            // The fallback value is used as-is and is not written back through saveUuid.
            uuid = SettingsManager.getInstance().getFallbackUuid();
            if( uuid == null || uuid.isEmpty() )
            {
                // Only when both stored values are missing is a random version 4 UUID generated, a
                // 36-character hyphenated string, and then saved.
                uuid = UUID.randomUUID().toString();
                SettingsManager.getInstance().saveUuid( uuid );
            }
        }
        // The callback is not invoked here. It is handed, together with the uuid, to a UuidTask
        // that TaskRunner executes, so any result reaches the caller from that task.
        TaskRunner.execute( new UuidTask( uuid, callback ) );
    }

    /**
     * Null-safe: a null form counts as inactive; otherwise the form's active flag is returned.
     */
    public static final boolean isActive( OrderForm form )
    {
        return form != null && form.active;
    }
}
