/*
 * Keeps pending payment orders in a local SQLite table keyed by the cp order id, so they can be
 * checked again later. insert writes one row from a PaymentInfo plus the server order id. The two
 * query methods read rows back through one cursor-to-list converter, and delete removes a row by
 * cp order id. SQLiteOpenHelper opens the database on the first getWritableDatabase or
 * getReadableDatabase call, and runs onCreate once to build the table when the file does not exist
 * yet.
 */
package com.selteto.payment.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selteto.common.exception.ErrorReporter;
import com.selteto.payment.PaymentInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderDBHelper extends SQLiteOpenHelper {

    private static final String TAG = "OrderDBHelper";

    private static final String DB_NAME = "RenralixSDKPayment.db";
    /**
     * Schema version passed to SQLiteOpenHelper; raising it makes the framework call onUpgrade for
     * databases created at a lower version.
     */
    private static final int VERSION = 1;
    private static final String TB_NAME = "OrderInfo";

    private static final String KEY_CP_ORDER_ID = "CP_ORDER_ID";
    private static final String KEY_ORDER_ID = "ORDER_ID";
    public static final String KEY_CURRENCY = "Currency";
    public static final String KEY_ITEM_ID = "ItemId";
    public static final String KEY_MONEY = "Money";
    public static final String KEY_ROLE_ID = "RoleId";
    public static final String KEY_SERVER_ID = "ServiceId";
    public static final String KEY_CHANNEL = "Channel";
    private static final String KEY_EXTRA = "EXTRA";
    public static final String KEY_PURCHASE_DATE = "PurchaseDate";

    public OrderDBHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The cp order id is the primary key, so a second row with the same value violates the
        // constraint; Money is the only integer column and is read back with getInt.
        db.execSQL("create table " + TB_NAME + " (" +
                KEY_CP_ORDER_ID + " text primary key, " +
                KEY_ORDER_ID + " text, " +
                KEY_CURRENCY + " text, " +
                KEY_ITEM_ID + " text, " +
                KEY_MONEY + " integer, " +
                KEY_ROLE_ID + " text, " +
                KEY_SERVER_ID + " text, " +
                KEY_CHANNEL + " text, " +
                KEY_EXTRA + " text)");
    }

    /**
     * Stores one order row with the currency always written as CNY, whatever the PaymentInfo
     * holds; a duplicate cp order id or any other failure is reported and swallowed, so the caller
     * is not told whether the row was written.
     */
    public void insert(PaymentInfo p, String orderId) {
        ContentValues values = new ContentValues();
        values.put(KEY_CP_ORDER_ID, p.getCpOrderId());
        values.put(KEY_ORDER_ID, orderId);
        values.put(KEY_CURRENCY, "CNY");
        values.put(KEY_ITEM_ID, p.getItemId());
        values.put(KEY_MONEY, p.getMoney());
        values.put(KEY_ROLE_ID, p.getRoleId());
        values.put(KEY_SERVER_ID, p.getServerId());
        values.put(KEY_CHANNEL, p.getChannel());
        values.put(KEY_EXTRA, p.getCustom());
        try {
            // insertOrThrow, unlike insert, raises SQLiteConstraintException on a duplicate
            // primary key, which lets the first catch separate duplicates from other errors.
            getWritableDatabase().insertOrThrow(TB_NAME, null, values);
        } catch (SQLiteConstraintException e) {
            e.printStackTrace();
            // On a duplicate the existing row stays unchanged, and the report carries the
            // conflicting cp order id.
            ErrorReporter.reportError("RenralixPayment", "OrderDBHelper_insert", "\u8ba2\u5355\u91cd\u590d\u4fdd\u5b58:" + p.getCpOrderId());
        } catch (Exception e) {
            ErrorReporter.reportException("RenralixPayment", "OrderDBHelper_insert", e);
        }
    }

    /**
     * Exact match on the primary key, so the list holds zero or one entry; the id is bound as a
     * selection argument rather than concatenated into the SQL.
     */
    public List<DBOrderInfo> queryByCpOrderId(String cpOrderId) {
        Cursor cursor = getReadableDatabase().query(TB_NAME, null, KEY_CP_ORDER_ID + " = ?", new String[]{cpOrderId}, null, null, null);
        return iterator(cursor);
    }

    public List<DBOrderInfo> queryAll() {
        // No orderBy is given, so rows come back in no specified order.
        Cursor cursor = getReadableDatabase().query(TB_NAME, null, null, null, null, null, null);
        return iterator(cursor);
    }

    public void delete(String cpOrderId) {
        // Deleting an id that has no row changes nothing and does not fail.
        getWritableDatabase().delete(TB_NAME, KEY_CP_ORDER_ID + " = ?", new String[]{cpOrderId});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Copies every cursor row into a DBOrderInfo and closes the cursor; an empty cursor gives an
     * empty list. Each column is looked up by name and skipped when getColumnIndex returns -1,
     * which leaves that field at its Java default (null, or 0 for money).
     */
    private List<DBOrderInfo> iterator(Cursor cursor) {
        List<DBOrderInfo> dbList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DBOrderInfo i = new DBOrderInfo();
                int columnIndex = cursor.getColumnIndex(KEY_CP_ORDER_ID);
                if (columnIndex >= 0) {
                    i.cpOrderId = cursor.getString(columnIndex);
                }
                columnIndex = cursor.getColumnIndex(KEY_ORDER_ID);
                if (columnIndex >= 0) {
                    i.orderId = cursor.getString(columnIndex);
                }
                columnIndex = cursor.getColumnIndex(KEY_CURRENCY);
                if (columnIndex >= 0) {
                    i.currency = cursor.getString(columnIndex);
                }
                columnIndex = cursor.getColumnIndex(KEY_ITEM_ID);
                if (columnIndex >= 0) {
                    i.itemId = cursor.getString(columnIndex);
                }
                columnIndex = cursor.getColumnIndex(KEY_MONEY);
                if (columnIndex >= 0) {
                    i.money = cursor.getInt(columnIndex);
                }
                columnIndex = cursor.getColumnIndex(KEY_ROLE_ID);
                if (columnIndex >= 0) {
                    i.roleId = cursor.getString(columnIndex);
                }
                columnIndex = cursor.getColumnIndex(KEY_SERVER_ID);
                if (columnIndex >= 0) {
                    i.serviceId = cursor.getString(columnIndex);
                }
                columnIndex = cursor.getColumnIndex(KEY_CHANNEL);
                if (columnIndex >= 0) {
                    i.channel = cursor.getString(columnIndex);
                }
                columnIndex = cursor.getColumnIndex(KEY_EXTRA);
                if (columnIndex >= 0) {
                    i.extra = cursor.getString(columnIndex);
                }
                dbList.add(i);
            } while (cursor.moveToNext());
        }
        // The cursor is closed here, so callers only ever receive the copied list and never handle
        // the cursor.
        cursor.close();
        return dbList;
    }

    /**
     * Plain row holder filled by iterator; serviceId holds the ServiceId column, which insert
     * fills from the PaymentInfo server id.
     */
    public static class DBOrderInfo {
        public String cpOrderId;
        public String orderId;
        public String currency;
        public String itemId;
        public int money;
        public String roleId;
        public String serviceId;
        public String channel;
        public String extra;
    }
}
