/*
 * Implements a Room database over seven SQLite tables: localAddress, recentApprovedProduct,
 * dordeTix, orderMetaData, recentElementsToPour, inAppNotification and deleted_announcement.
 * createOpenHelper gives Room a delegate that creates, drops, validates and opens this schema, and
 * Room calls it when the file is first opened, created or migrated. createInvalidationTracker
 * registers the same seven tables so query observers learn of writes to them. Each DAO getter
 * builds its DAO once with this database and caches it in a volatile field that all callers share.
 * clearAllTables empties the same tables, so a table name must match across the create, drop,
 * validate, tracker and clear steps.
 */
package com.eltara.k.customer.orders.create.address.history;

import app.address2.LocalAddressDao;
import announcement.DeletedAnnouncementDao;
import announcement.DeletedAnnouncementDaoImpl;
import approvedproduct.ApprovedProductDao;
import approvedproduct.ApprovedProductDaoImpl;
import app.database.OrderSiteDao;
import app.database.InAppNotificationDaoImpl;
import customer.message.OrderMetaDataDao;
import customer.message.OrderMetaDataDaoImpl;
import app.pour.history.RecentElementsToPourDao;
import app.pour.history.RecentElementsToPourDaoImpl;
import app.dordetix.DordeTixDao;
import app.dordetix.DordeTixDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Every DAO field starts null and is filled on first use by its getter. The fields are volatile so
 * that a DAO written inside a synchronized block is fully visible to threads that read it on the
 * unlocked fast path.
 */
public final class HistoryDatabase_Impl extends HistoryDatabase {
    public volatile LocalAddressDao _localAddressDao;

    public volatile ApprovedProductDao _recentApprovedProductDao;

    public volatile DordeTixDao _dordeTixDao;

    public volatile OrderMetaDataDao _orderMetaDataDao;

    public volatile RecentElementsToPourDao _recentElementsDao;

    /**
     * Holds the InAppNotificationDaoImpl built by getInAppNotificationDao, stored under the
     * OrderSiteDao type that getter returns.
     */
    public volatile OrderSiteDao _inAppNotificationDao;

    public volatile DeletedAnnouncementDao _deletedAnnouncementDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Empty because no table here is an FTS table, so there are no shadow tables to map back
        // to a content table.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        // Empty because the schema declares no views, so no view has to be mapped to the tables it
        // reads.
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // Only writes to the tables named here notify observers, so a table left out would give
        // stale observed query results.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "localAddress","recentApprovedProduct","dordeTix","orderMetaData","recentElementsToPour","inAppNotification","deleted_announcement");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 10 is the schema version this delegate stands for; Room compares it with the version
        // stored in the file to choose between create, open and migration.
        final RoomOpenHelper _openHelperDelegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // localId is the only key, and SQLite assigns it when a row is inserted with a
                // null localId. With AUTOINCREMENT, ids of deleted rows are not reused. All other
                // columns may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `localAddress` (`googleId` TEXT, `localId` INTEGER PRIMARY KEY AUTOINCREMENT, `jobSiteId` TEXT, `lastUsed` INTEGER, `address` TEXT, `latitude` REAL, `longitude` REAL)");
                // The composite key makes a row unique per (id, jobSiteId) pair. For example, id
                // "A" can exist once for site 1 and once for site 2, but a second ("A", site 1)
                // insert conflicts.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recentApprovedProduct` (`id` TEXT NOT NULL, `jobSiteId` TEXT NOT NULL, `product` TEXT, `lastUsed` INTEGER, PRIMARY KEY(`id`, `jobSiteId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dordeTix` (`id` TEXT NOT NULL, `jobSiteId` TEXT NOT NULL, `product` TEXT, `lastUsed` INTEGER, PRIMARY KEY(`id`, `jobSiteId`))");
                // Keyed by orderId alone, so each order has at most one row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `orderMetaData` (`orderId` TEXT NOT NULL, `lastOpenedOrderMessages` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
                // The element text is the key, so each element appears once, and lastUsed must be
                // set on every row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recentElementsToPour` (`element` TEXT NOT NULL, `lastUsed` INTEGER NOT NULL, PRIMARY KEY(`element`))");
                // id is an AUTOINCREMENT key marked NOT NULL. orderId and creationDate are the
                // only other required columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `inAppNotification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `systemNotificationId` INTEGER, `systemNotificationTitle` TEXT, `systemNotificationBody` TEXT, `titleTranslatableField` TEXT, `siteId` TEXT, `orderId` TEXT NOT NULL, `orderedByUserId` TEXT, `orderStartTime` INTEGER, `orderStatus` TEXT, `orderItemId` TEXT, `payloadId` TEXT, `orderMessageId` TEXT, `creationDate` INTEGER NOT NULL)");
                // Makes a non-null orderMessageId unique across notifications. SQLite treats NULLs
                // as distinct in a unique index, so many rows may leave orderMessageId null.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_inAppNotification_orderMessageId` ON `inAppNotification` (`orderMessageId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `deleted_announcement` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Room's bookkeeping table, which holds the schema identity hash that is checked
                // on every open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with the fixed id 42 keeps exactly one row. The stored hash is
                // the first hash handed to RoomOpenHelper below, so the two must stay equal.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '45259cafc02afa770aed28a252b61fb5')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // The drop order does not matter: validation below expects no foreign keys, so no
                // table depends on another.
                _db.execSQL("DROP TABLE IF EXISTS `localAddress`");
                _db.execSQL("DROP TABLE IF EXISTS `recentApprovedProduct`");
                _db.execSQL("DROP TABLE IF EXISTS `dordeTix`");
                _db.execSQL("DROP TABLE IF EXISTS `orderMetaData`");
                _db.execSQL("DROP TABLE IF EXISTS `recentElementsToPour`");
                _db.execSQL("DROP TABLE IF EXISTS `inAppNotification`");
                _db.execSQL("DROP TABLE IF EXISTS `deleted_announcement`");
                // mCallbacks is null when no callbacks were added to the builder. Callbacks hear
                // of the destructive migration only after all seven tables are gone.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs after Room has called createAllTables on a new file, so callbacks see the
                // full schema.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before internalInitInvalidationTracker so invalidation tracking works on
                // this connection. User callbacks run last, once the database is usable.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS content-sync triggers before migration steps run. None of the
                // seven tables declared here is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // For each table, the expected shape is built as a TableInfo and compared with
                // TableInfo.read from the live file; the first mismatch returns false with an
                // expected/found message, which RoomOpenHelper turns into an exception. Column
                // arguments are name, type affinity, not-null flag, primary-key position (0 means
                // not in the key), default value and origin. For example, localId has position 1
                // but notNull false because its CREATE clause has no NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsLocalAddress = new HashMap<String, TableInfo.Column>(7);
                _columnsLocalAddress.put("googleId", new TableInfo.Column("googleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalAddress.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalAddress.put("jobSiteId", new TableInfo.Column("jobSiteId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalAddress.put("lastUsed", new TableInfo.Column("lastUsed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalAddress.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalAddress.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalAddress.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocalAddress = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocalAddress = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocalAddress = new TableInfo("localAddress", _columnsLocalAddress, _foreignKeysLocalAddress, _indicesLocalAddress);
                final TableInfo _existingLocalAddress = TableInfo.read(_db, "localAddress");
                // Equality covers columns, foreign keys and indices. Changing a CREATE statement
                // above without changing the matching block here makes every open of an existing
                // file fail validation.
                if (! _infoLocalAddress.equals(_existingLocalAddress)) {
                    return new RoomOpenHelper.ValidationResult(false, "localAddress(com.eltara.k.customer.orders.create.address.history.LocalAddress).\n"
                            + " Expected:\n" + _infoLocalAddress + "\n"
                            + " Found:\n" + _existingLocalAddress);
                }
                final HashMap<String, TableInfo.Column> _columnsRecentApprovedProduct = new HashMap<String, TableInfo.Column>(4);
                // Positions 1 and 2 follow the order of PRIMARY KEY(id, jobSiteId); swapping them
                // would no longer match the table as created.
                _columnsRecentApprovedProduct.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentApprovedProduct.put("jobSiteId", new TableInfo.Column("jobSiteId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentApprovedProduct.put("product", new TableInfo.Column("product", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentApprovedProduct.put("lastUsed", new TableInfo.Column("lastUsed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentApprovedProduct = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentApprovedProduct = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentApprovedProduct = new TableInfo("recentApprovedProduct", _columnsRecentApprovedProduct, _foreignKeysRecentApprovedProduct, _indicesRecentApprovedProduct);
                final TableInfo _existingRecentApprovedProduct = TableInfo.read(_db, "recentApprovedProduct");
                if (! _infoRecentApprovedProduct.equals(_existingRecentApprovedProduct)) {
                    return new RoomOpenHelper.ValidationResult(false, "recentApprovedProduct(com.eltara.k.customer.orders.create.item.mix.history.RecentApprovedProduct).\n"
                            + " Expected:\n" + _infoRecentApprovedProduct + "\n"
                            + " Found:\n" + _existingRecentApprovedProduct);
                }
                final HashMap<String, TableInfo.Column> _columnsDordeTix = new HashMap<String, TableInfo.Column>(4);
                // Same shape and key order as recentApprovedProduct, checked separately because it
                // is its own table.
                _columnsDordeTix.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDordeTix.put("jobSiteId", new TableInfo.Column("jobSiteId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDordeTix.put("product", new TableInfo.Column("product", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDordeTix.put("lastUsed", new TableInfo.Column("lastUsed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDordeTix = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDordeTix = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDordeTix = new TableInfo("dordeTix", _columnsDordeTix, _foreignKeysDordeTix, _indicesDordeTix);
                final TableInfo _existingDordeTix = TableInfo.read(_db, "dordeTix");
                if (! _infoDordeTix.equals(_existingDordeTix)) {
                    return new RoomOpenHelper.ValidationResult(false, "dordeTix(com.eltara.k.customer.orders.create.item.additive.history.DordeTix).\n"
                            + " Expected:\n" + _infoDordeTix + "\n"
                            + " Found:\n" + _existingDordeTix);
                }
                final HashMap<String, TableInfo.Column> _columnsOrderMetaData = new HashMap<String, TableInfo.Column>(2);
                _columnsOrderMetaData.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // notNull is true here because the column is declared NOT NULL; a nullable column
                // would read back as false and fail the comparison.
                _columnsOrderMetaData.put("lastOpenedOrderMessages", new TableInfo.Column("lastOpenedOrderMessages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderMetaData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrderMetaData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrderMetaData = new TableInfo("orderMetaData", _columnsOrderMetaData, _foreignKeysOrderMetaData, _indicesOrderMetaData);
                final TableInfo _existingOrderMetaData = TableInfo.read(_db, "orderMetaData");
                if (! _infoOrderMetaData.equals(_existingOrderMetaData)) {
                    return new RoomOpenHelper.ValidationResult(false, "orderMetaData(com.eltara.k.customer.message.model.OrderMetaData).\n"
                            + " Expected:\n" + _infoOrderMetaData + "\n"
                            + " Found:\n" + _existingOrderMetaData);
                }
                final HashMap<String, TableInfo.Column> _columnsRecentElementsToPour = new HashMap<String, TableInfo.Column>(2);
                _columnsRecentElementsToPour.put("element", new TableInfo.Column("element", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // Unlike the lastUsed columns of the address and product tables, this one is NOT
                // NULL, so the flag is true.
                _columnsRecentElementsToPour.put("lastUsed", new TableInfo.Column("lastUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentElementsToPour = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentElementsToPour = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentElementsToPour = new TableInfo("recentElementsToPour", _columnsRecentElementsToPour, _foreignKeysRecentElementsToPour, _indicesRecentElementsToPour);
                final TableInfo _existingRecentElementsToPour = TableInfo.read(_db, "recentElementsToPour");
                if (! _infoRecentElementsToPour.equals(_existingRecentElementsToPour)) {
                    return new RoomOpenHelper.ValidationResult(false, "recentElementsToPour(com.eltara.k.customer.orders.create.item.pour.element.history.ExtendedRecentElementsToPour).\n"
                            + " Expected:\n" + _infoRecentElementsToPour + "\n"
                            + " Found:\n" + _existingRecentElementsToPour);
                }
                final HashMap<String, TableInfo.Column> _columnsInAppNotification = new HashMap<String, TableInfo.Column>(14);
                // notNull is true because this id is declared NOT NULL, unlike
                // localAddress.localId, even though both are INTEGER AUTOINCREMENT keys.
                _columnsInAppNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInAppNotification.put("systemNotificationId", new TableInfo.Column("systemNotificationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInAppNotification.put("systemNotificationTitle", new TableInfo.Column("systemNotificationTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInAppNotification.put("systemNotificationBody", new TableInfo.Column("systemNotificationBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInAppNotification.put("titleTranslatableField", new TableInfo.Column("titleTranslatableField", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInAppNotification.put("siteId", new TableInfo.Column("siteId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInAppNotification.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInAppNotification.put("orderedByUserId", new TableInfo.Column("orderedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInAppNotification.put("orderStartTime", new TableInfo.Column("orderStartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInAppNotification.put("orderStatus", new TableInfo.Column("orderStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInAppNotification.put("orderItemId", new TableInfo.Column("orderItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInAppNotification.put("payloadId", new TableInfo.Column("payloadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInAppNotification.put("orderMessageId", new TableInfo.Column("orderMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInAppNotification.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInAppNotification = new HashSet<TableInfo.ForeignKey>(0);
                // Capacity 1 for the single index. The set must hold the unique index under its
                // exact name and column, or validation fails even when every column matches.
                final HashSet<TableInfo.Index> _indicesInAppNotification = new HashSet<TableInfo.Index>(1);
                _indicesInAppNotification.add(new TableInfo.Index("index_inAppNotification_orderMessageId", true, Arrays.asList("orderMessageId")));
                final TableInfo _infoInAppNotification = new TableInfo("inAppNotification", _columnsInAppNotification, _foreignKeysInAppNotification, _indicesInAppNotification);
                final TableInfo _existingInAppNotification = TableInfo.read(_db, "inAppNotification");
                if (! _infoInAppNotification.equals(_existingInAppNotification)) {
                    return new RoomOpenHelper.ValidationResult(false, "inAppNotification(com.eltara.k.customer.notifications.dao.InAppNotification).\n"
                            + " Expected:\n" + _infoInAppNotification + "\n"
                            + " Found:\n" + _existingInAppNotification);
                }
                final HashMap<String, TableInfo.Column> _columnsDeletedAnnouncement = new HashMap<String, TableInfo.Column>(1);
                // The table has one column, which is also its whole primary key.
                _columnsDeletedAnnouncement.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDeletedAnnouncement = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDeletedAnnouncement = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDeletedAnnouncement = new TableInfo("deleted_announcement", _columnsDeletedAnnouncement, _foreignKeysDeletedAnnouncement, _indicesDeletedAnnouncement);
                final TableInfo _existingDeletedAnnouncement = TableInfo.read(_db, "deleted_announcement");
                if (! _infoDeletedAnnouncement.equals(_existingDeletedAnnouncement)) {
                    return new RoomOpenHelper.ValidationResult(false, "deleted_announcement(com.eltara.k.customer.announcement.model.DeletedAnnouncement).\n"
                            + " Expected:\n" + _infoDeletedAnnouncement + "\n"
                            + " Found:\n" + _existingDeletedAnnouncement);
                }
                // Reached only when all seven tables match; the null message goes with a passing
                // result.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "45259cafc02afa770aed28a252b61fb5", "500a26a5e28013bf0f14d8aa2ab057cd");
        // The file name and context come from the builder's configuration, and RoomOpenHelper is
        // registered as the callback so SQLite open, create and upgrade events reach the delegate
        // above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelperDelegate)
                .build();
        // The factory comes from the configuration, so the builder decides which SQLite
        // open-helper implementation backs the database.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Empties every table of the database in one transaction, then checkpoints and, outside a
     * transaction, vacuums the file.
     */
    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread, unless main-thread queries were allowed
        // on the builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Beginning through the database rather than on _db directly lets Room sync
            // invalidation tracking. The seven deletes then commit together or, on failure, roll
            // back together.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `localAddress`");
            _db.execSQL("DELETE FROM `recentApprovedProduct`");
            _db.execSQL("DELETE FROM `dordeTix`");
            _db.execSQL("DELETE FROM `orderMetaData`");
            _db.execSQL("DELETE FROM `recentElementsToPour`");
            _db.execSQL("DELETE FROM `inAppNotification`");
            _db.execSQL("DELETE FROM `deleted_announcement`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it happens even if a delete failed. A FULL checkpoint copies the
            // write-ahead log into the main file so the following VACUUM can shrink it; the cursor
            // is closed at once because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller already held an outer
            // transaction, the endTransaction above closed only the nested one, so VACUUM is
            // skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * The unlocked check returns the cached DAO cheaply. The second check inside the lock makes
     * two racing first callers create only one instance, and both return that instance.
     */
    @Override
    public DeletedAnnouncementDao getDeletedAnnouncementDao() {
        if (_deletedAnnouncementDao != null) {
            return _deletedAnnouncementDao;
        } else {
            synchronized(this) {
                if(_deletedAnnouncementDao == null) {
                    _deletedAnnouncementDao = new DeletedAnnouncementDaoImpl(this);
                }
                return _deletedAnnouncementDao;
            }
        }
    }

    /**
     * Same lazy, locked creation, which caches one RecentElementsToPourDaoImpl in
     * _recentElementsDao.
     */
    @Override
    public RecentElementsToPourDao getRecentElementsToPourDao() {
        if (_recentElementsDao != null) {
            return _recentElementsDao;
        } else {
            synchronized(this) {
                if(_recentElementsDao == null) {
                    _recentElementsDao = new RecentElementsToPourDaoImpl(this);
                }
                return _recentElementsDao;
            }
        }
    }

    /**
     * Same lazy, locked creation for the address DAO; the instance built under the lock is the one
     * every later caller gets.
     */
    @Override
    public LocalAddressDao getLocalAddressDao() {
        if (_localAddressDao != null) {
            return _localAddressDao;
        } else {
            synchronized(this) {
                if(_localAddressDao == null) {
                    _localAddressDao = new com.eltara.k.customer.orders.create.address.history.LocalAddressDao(this);
                }
                return _localAddressDao;
            }
        }
    }

    /**
     * Same pattern. One OrderMetaDataDaoImpl bound to this database is cached for all callers.
     */
    @Override
    public OrderMetaDataDao getOrderMetaDataDao() {
        if (_orderMetaDataDao != null) {
            return _orderMetaDataDao;
        } else {
            synchronized(this) {
                if(_orderMetaDataDao == null) {
                    _orderMetaDataDao = new OrderMetaDataDaoImpl(this);
                }
                return _orderMetaDataDao;
            }
        }
    }

    /**
     * Same pattern. One DordeTixDaoImpl is created on first call and returned from then on.
     */
    @Override
    public DordeTixDao getDordeTixDao() {
        if (_dordeTixDao != null) {
            return _dordeTixDao;
        } else {
            synchronized(this) {
                if(_dordeTixDao == null) {
                    _dordeTixDao = new DordeTixDaoImpl(this);
                }
                return _dordeTixDao;
            }
        }
    }

    /**
     * Same pattern; the cached ApprovedProductDaoImpl is the DAO for the recentApprovedProduct
     * table.
     */
    @Override
    public ApprovedProductDao getRecentApprovedProductDao() {
        if (_recentApprovedProductDao != null) {
            return _recentApprovedProductDao;
        } else {
            synchronized(this) {
                if(_recentApprovedProductDao == null) {
                    _recentApprovedProductDao = new ApprovedProductDaoImpl(this);
                }
                return _recentApprovedProductDao;
            }
        }
    }

    /**
     * Declared to return OrderSiteDao. The lazily built and cached instance is an
     * InAppNotificationDaoImpl.
     */
    @Override
    public OrderSiteDao getInAppNotificationDao() {
        if (_inAppNotificationDao != null) {
            return _inAppNotificationDao;
        } else {
            synchronized(this) {
                if(_inAppNotificationDao == null) {
                    _inAppNotificationDao = new InAppNotificationDaoImpl(this);
                }
                return _inAppNotificationDao;
            }
        }
    }
}
