/*
 * Declares the local Room database: abstract accessors hand out one DAO per stored table, and a
 * chain of Migration objects each raise the stored schema by exactly one version, from 1 to 10.
 * Every migration runs raw SQL through SupportSQLiteDatabase.execSQL, so the SQL must match what
 * the DAOs expect. Migrations build on earlier ones: 4→5 and 6→7 read the unreadOrderMessages
 * table created by 3→4, and 7→8 and 8→9 alter inAppNotification, created by 6→7.
 */
package com.eltara.k.customer.orders.create.address.history;

import app.address2.LocalAddressDao;

import app.dordetix.DordeTixDao;

import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import announcement.DeletedAnnouncementDao;

import approvedproduct.ApprovedProductDao;

import customer.message.OrderMetaDataDao;

import app.database.OrderSiteDao;

import app.pour.history.RecentElementsToPourDao;

/**
 * Each DAO getter is abstract; Room's generated subclass supplies the bodies and returns the DAO
 * bound to this database.
 */
public abstract class HistoryDatabase extends RoomDatabase {
	//region DAOs
	public abstract DeletedAnnouncementDao getDeletedAnnouncementDao();
	public abstract OrderSiteDao getInAppNotificationDao();
	public abstract LocalAddressDao getLocalAddressDao();
	public abstract OrderMetaDataDao getOrderMetaDataDao();
	public abstract DordeTixDao getDordeTixDao();
	public abstract ApprovedProductDao getRecentApprovedProductDao();
	public abstract RecentElementsToPourDao getRecentElementsToPourDao();
	//endregion

	//region Migrations
	public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Creates the recentApprovedProduct table with a composite key, so one id can appear
			// once per job site. IF NOT EXISTS makes running it again harmless.
			database.execSQL("\n\t\t\t\tCREATE TABLE IF NOT EXISTS `recentApprovedProduct`(\n" +
					"\t\t\t\t\t`id` TEXT NOT NULL,\n" +
					"\t\t\t\t\t`jobSiteId` TEXT NOT NULL,\n" +
					"\t\t\t\t\t`product` TEXT,\n" +
					"\t\t\t\t\t`lastUsed` INTEGER,\n" +
					"\t\t\t\t\tPRIMARY KEY(`id`,`jobSiteId`)\n" +
					"\t\t\t\t)\n" +
					"\t\t\t");
		}
	};

	public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Uses the same column layout and composite key as recentApprovedProduct, but for the
			// dordeTix table.
			database.execSQL("\n\t\t\t\tCREATE TABLE IF NOT EXISTS `dordeTix` (\n" +
					"\t\t\t\t\t`id` TEXT NOT NULL,\n" +
					"\t\t\t\t\t`jobSiteId` TEXT NOT NULL,\n" +
					"\t\t\t\t\t`product` TEXT,\n" +
					"\t\t\t\t\t`lastUsed` INTEGER,\n" +
					"\t\t\t\t\tPRIMARY KEY(`id`, `jobSiteId`)\n" +
					"\t\t\t\t)\n" +
					"\t\t\t");
		}
	};

	public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Creates one row per order with its unread count. All three columns are NOT NULL.
			database.execSQL("\n\t\t\t\tCREATE TABLE IF NOT EXISTS `unreadOrderMessages` (\n" +
					"\t\t\t\t\t`orderId` TEXT NOT NULL,\n" +
					"\t\t\t\t\t`unreadMessagesCount` INTEGER NOT NULL,\n" +
					"\t\t\t\t\t`lastUsed` INTEGER NOT NULL,\n" +
					"\t\t\t\t\tPRIMARY KEY(`orderId`)  \n" +
					"\t\t\t\t)\n" +
					"\t\t\t");
		}
	};

	public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// SQLite's ALTER TABLE cannot change column constraints, so the table is renamed,
			// recreated, refilled and dropped. These four steps must run in this order.
			database.execSQL("\n" +
					"\t\t\tALTER TABLE `unreadOrderMessages` RENAME TO `unreadOrderMessages_temp`\n" +
					"\t\t\t");

			database.execSQL("\n" +
					"\t\t\t\tCREATE TABLE IF NOT EXISTS `unreadOrderMessages` (\n" +
					"\t\t\t\t\t`orderId` TEXT NOT NULL,\n" +
					"\t\t\t\t\t`unreadMessagesCount` INTEGER NOT NULL,\n" +
					"\t\t\t\t\t`lastUsed` INTEGER NOT NULL,\n" +
					"\t\t\t\t\tPRIMARY KEY(`orderId`)  \n" +
					"\t\t\t\t)\n" +
					"\t\t\t");

			// SELECT * relies on the temp table having the same column order as the new table.
			// Rows with a null lastUsed are left out and are lost when the temp table is dropped.
			database.execSQL("\n" +
					"\t\t\t\tINSERT INTO `unreadOrderMessages` \n" +
					"\t\t\t\tSELECT * FROM `unreadOrderMessages_temp` \n"  +
					"\t\t\t\tWHERE `lastUsed` IS NOT NULL\n" +
					"\t\t\t");

			// Dropping the temp table only after the copy keeps the old rows available until they
			// have been moved.
			database.execSQL("\n" +
					"\t\t\t\tDROP TABLE `unreadOrderMessages_temp`\n" +
					"\t\t\t");
		}
	};

	public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Recent elements are keyed by their text alone, so each element is stored once with
			// its last-used time.
			database.execSQL("\n" +
					"\t\t\t\tCREATE TABLE IF NOT EXISTS `recentElementsToPour` (\n" +
					"\t\t\t\t\t`element` TEXT NOT NULL,\n" +
					"\t\t\t\t\t`lastUsed` INTEGER NOT NULL,\n" +
					"\t\t\t\t\tPRIMARY KEY(`element`)\n" +
					"\t\t\t\t) \n" +
					"\t\t\t");
		}
	};

	public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Creates the inAppNotification table with an autoincrement id. Only orderId and
			// creationDate are required.
			database.execSQL("\n" +
					"\t\t\t\tCREATE TABLE IF NOT EXISTS `inAppNotification` (\n" +
					"\t\t\t\t`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
					"\t\t\t\t`systemNotificationId` INTEGER, \n" +
					"\t\t\t\t`systemNotificationTitle` TEXT, \n" +
					"\t\t\t\t`systemNotificationBody` TEXT, \n" +
					"\t\t\t\t`titleTranslatableField` TEXT, \n" +
					"\t\t\t\t`siteId` TEXT, \n" +
					"\t\t\t\t`orderId` TEXT NOT NULL, \n" +
					"\t\t\t\t`orderStartTime` INTEGER,\n" +
					"\t\t\t\t`orderItemId` TEXT, \n" +
					"\t\t\t\t`payloadId` TEXT, \n" +
					"\t\t\t\t`orderMessageId` TEXT, \n" +
					"\t\t\t\t`creationDate` INTEGER NOT NULL)\n" +
					"\t\t\t");

			database.execSQL("\n" +
					"\t\t\t\tCREATE TABLE IF NOT EXISTS `orderMetaData` (\n" +
					"\t\t\t\t\t`orderId` TEXT NOT NULL,\n" +
					"\t\t\t\t\t`lastOpenedOrderMessages` INTEGER NOT NULL,\n" +
					"\t\t\t\t\tPRIMARY KEY(`orderId`)\n" +
					"\t\t\t\t)\n" +
					"\t\t\t");

			// Each order's lastUsed value becomes lastOpenedOrderMessages. unreadMessagesCount is
			// not carried over and is gone once the next statement drops the table.
			database.execSQL("\n" +
					"\t\t\t\tINSERT INTO `orderMetaData` (`orderId`, `lastOpenedOrderMessages`)\n" +
					"\t\t\t\tSELECT `orderId`, `lastUsed` FROM `unreadOrderMessages` \n" +
					"\t\t\t");

			database.execSQL("\n" +
					"\t\t\t\tDROP TABLE `unreadOrderMessages`\n" +
					"\t\t\t");
		}
	};

	public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// The new column is nullable, so existing rows get NULL for orderedByUserId.
			database.execSQL("\n" +
					"\t\t\t\tALTER TABLE `inAppNotification` ADD COLUMN `orderedByUserId` TEXT\n" +
					"\t\t\t");
		}
	};

	public static final Migration MIGRATION_8_9	= new Migration(8, 9) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Adds orderStatus, removes duplicates and then indexes orderMessageId; the delete
			// must come first or the unique index fails to build. For each orderMessageId the
			// oldest row is kept, and ties on creationDate go to the smaller id. For example, with
			// rows id 3 and id 5 both dated 100, id 5 is deleted, and between id 9 dated 50 and id
			// 2 dated 100, id 2 is deleted. Rows with a null orderMessageId are untouched, and
			// SQLite's unique index allows several NULLs.
			database.execSQL("\n" +
					"\t\t\t\tALTER TABLE `inAppNotification` ADD COLUMN `orderStatus` TEXT\n" +
					"\t\t\t");
			//Clear the old record with duplicated unique values orderMessageId inAppNotification
			database.execSQL("\n" +
					"\t\t\t\tdelete from `inAppNotification`\n" +
					"\t\t\t\twhere `orderMessageId` not null and exists \n" +
					"\t\t\t\t\t(select 1 from `inAppNotification` as `o` where `o`.`orderMessageId` = `inAppNotification`.`orderMessageId`\n" +
					"\t\t\t\t\tand (`o`.`creationDate` < `inAppNotification`.`creationDate` or (`o`.`creationDate` = `inAppNotification`.`creationDate` and `o`.`id` < `inAppNotification`.`id`)))\n" +
					"\t\t\t");
			//Insert a unique index on `orderMessageId`
			database.execSQL("\n" +
					"\t\t\t\tCREATE UNIQUE INDEX index_inAppNotification_orderMessageId ON `inAppNotification`(`orderMessageId`)\n" +
					"\t\t\t");
		}
	};

	public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
	@Override
	public void migrate(SupportSQLiteDatabase database) {
		// In SQLite, VARCHAR(50) gets TEXT affinity and the length is not enforced.
		database.execSQL("\n" +
				"\t\t\t\tCREATE TABLE IF NOT EXISTS `deleted_announcement`(\n" +
				"\t\t\t\t\t`id` VARCHAR(50) NOT NULL,\n" +
				"\t\t\t\t\tPRIMARY KEY(`id`)\n" +
				"\t\t\t\t\t)\n" +
				"\t\t\t");
		}
	};

	//endregion
}
