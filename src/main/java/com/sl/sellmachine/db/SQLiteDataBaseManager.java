package com.sl.sellmachine.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.quatera.wallet.api.data.User;
import com.sl.sellmachine.data.DataHandle;
import com.sl.sellmachine.model.CityEntity;
import com.sl.sellmachine.model.CountryEntiry;
import com.sl.sellmachine.model.ProvinceEntity;
import com.sl.sellmachine.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop app's local database: the login (phone and password), the logged-in user (user2, as
 * the server sent it), the user's profile (userinfo) and the province / city / district lists.
 * Users are kept as JSON in one column so every field survives. The region lists are a small
 * seed written when the database is created; the getters also put them into DataHandle.
 */
public class SQLiteDataBaseManager {
	private static final String DB_NAME = "sellmachine.db";
	private static final int DB_VERSION = 1;
	/**
	 * Static, so every manager shares one helper and one database connection; it is built from the
	 * application context, so only the first caller's context is used and no Activity is held.
	 */
	private static DBHelper helper;
	private final Gson gson = new Gson();

	public SQLiteDataBaseManager(Context context) {
		if (helper == null) {
			helper = new DBHelper(context.getApplicationContext());
		}
	}

	// ---------------- login ----------------

	/** info: {phone, password} */
	public void insertLoginInfo(String[] info) {
		ContentValues values = new ContentValues();
		values.put("mobile", info[0]);
		values.put("password", info[1]);
		SQLiteDatabase db = helper.getWritableDatabase();
		// Clearing first keeps logininfo at a single row, the last login given.
		db.delete("logininfo", null, null);
		db.insert("logininfo", null, values);
	}

	/** forgets the login and the logged-in user */
	public void deleteLoginInfo() {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.delete("logininfo", null, null);
		// userinfo is left in place, so getUserInfo still returns a stored profile after this;
		// deleteUserInfo clears that one.
		db.delete("user2", null, null);
	}

	// ---------------- logged-in user ----------------

	public void insertUserInfo2(User user) {
		ContentValues values = new ContentValues();
		values.put("userid", user.getUserId());
		values.put("data", gson.toJson(user));
		SQLiteDatabase db = helper.getWritableDatabase();
		// Replaced rather than added, so user2 holds at most one row.
		db.delete("user2", null, null);
		db.insert("user2", null, values);
	}

	/** the logged-in user, or null */
	public User getUserInfo2() {
		String data = readData("user2");
		return data == null ? null : gson.fromJson(data, User.class);
	}

	// ---------------- profile ----------------

	public void insertUserInfo(UserInfo userInfo) {
		ContentValues values = new ContentValues();
		values.put("userid", userInfo.getUserID());
		values.put("data", gson.toJson(userInfo));
		// Nothing is deleted here, so rows pile up; readData only ever returns the newest one
		// (highest _id).
		helper.getWritableDatabase().insert("userinfo", null, values);
	}

	public void deleteUserInfo() {
		helper.getWritableDatabase().delete("userinfo", null, null);
	}

	/**
	 * The stored profile; without one, a profile made from the logged-in user (id, name, phone);
	 * null when nobody is logged in.
	 */
	public UserInfo getUserInfo() {
		String data = readData("userinfo");
		if (data != null) {
			return gson.fromJson(data, UserInfo.class);
		}
		User user = getUserInfo2();
		if (user == null) {
			return null;
		}
		UserInfo info = new UserInfo();
		// The cast keeps the low 32 bits; an id above 2147483647 would come out negative.
		info.setUserID((int) user.getUserId());
		info.setUserName(user.getUserName());
		info.setRealName(user.getRealName());
		info.setMobile(user.getMobile());
		// The telephone is filled with the mobile number too.
		info.setTelephone(user.getMobile());
		return info;
	}

	private String readData(String table) {
		// Newest row first, limited to one; an empty table gives null.
		Cursor cursor = helper.getReadableDatabase().query(table, new String[]{"data"}, null, null, null, null, "_id DESC", "1");
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	// ---------------- regions ----------------

	public List<ProvinceEntity> getProvinceList() {
		List<ProvinceEntity> list = new ArrayList<ProvinceEntity>();
		// Each call reads the table again and replaces DataHandle's list with the result, ordered
		// by id.
		Cursor cursor = helper.getReadableDatabase().query("province", new String[]{"provinceid", "name"}, null, null, null, null, "provinceid");
		while (cursor.moveToNext()) {
			ProvinceEntity entity = new ProvinceEntity();
			entity.setProvinceID(cursor.getInt(0));
			entity.setProvinceName(cursor.getString(1));
			list.add(entity);
		}
		cursor.close();
		DataHandle.getIns().setProvinceList(list);
		return list;
	}

	public List<CityEntity> getCityList() {
		List<CityEntity> list = new ArrayList<CityEntity>();
		Cursor cursor = helper.getReadableDatabase().query("city", new String[]{"provinceid", "cityid", "name"}, null, null, null, null, "cityid");
		while (cursor.moveToNext()) {
			CityEntity entity = new CityEntity();
			entity.setProvinceID(cursor.getInt(0));
			entity.setCityID(cursor.getInt(1));
			entity.setCityName(cursor.getString(2));
			list.add(entity);
		}
		cursor.close();
		DataHandle.getIns().setCityList(list);
		return list;
	}

	public List<CountryEntiry> getCountryList() {
		List<CountryEntiry> list = new ArrayList<CountryEntiry>();
		Cursor cursor = helper.getReadableDatabase().query("district", new String[]{"cityid", "districtid", "name"}, null, null, null, null, "districtid");
		while (cursor.moveToNext()) {
			CountryEntiry entity = new CountryEntiry();
			entity.setCityID(cursor.getInt(0));
			entity.setDistrictID(cursor.getInt(1));
			entity.setDistrictName(cursor.getString(2));
			list.add(entity);
		}
		cursor.close();
		DataHandle.getIns().setCountryList(list);
		return list;
	}

	/**
	 * onCreate runs once per database file, so changes to the seed arrays reach only databases
	 * created after them.
	 */
	private static class DBHelper extends SQLiteOpenHelper {
		/** {provinceid, name} */
		private static final Object[][] PROVINCES = {
				{1, "北京市"}, {2, "上海市"}, {3, "广东省"}};
		/** {provinceid, cityid, name} */
		private static final Object[][] CITIES = {
				{1, 101, "北京市"}, {2, 201, "上海市"}, {3, 301, "广州市"}, {3, 302, "深圳市"}};
		/** {cityid, districtid, name} */
		private static final Object[][] DISTRICTS = {
				{101, 10101, "东城区"}, {101, 10102, "朝阳区"}, {101, 10103, "海淀区"},
				{201, 20101, "黄浦区"}, {201, 20102, "浦东新区"},
				{301, 30101, "天河区"}, {301, 30102, "越秀区"},
				{302, 30201, "南山区"}, {302, 30202, "福田区"}};

		DBHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE logininfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, mobile TEXT, password TEXT)");
			db.execSQL("CREATE TABLE user2 (_id INTEGER PRIMARY KEY AUTOINCREMENT, userid INTEGER, data TEXT)");
			db.execSQL("CREATE TABLE userinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, userid INTEGER, data TEXT)");
			db.execSQL("CREATE TABLE province (provinceid INTEGER PRIMARY KEY, name TEXT)");
			db.execSQL("CREATE TABLE city (cityid INTEGER PRIMARY KEY, provinceid INTEGER, name TEXT)");
			db.execSQL("CREATE TABLE district (districtid INTEGER PRIMARY KEY, cityid INTEGER, name TEXT)");
			// Each row is bound in order to the placeholders, so the column list must follow the
			// array's order ({provinceid, cityid, name} for cities).
			for (Object[] row : PROVINCES) {
				db.execSQL("INSERT INTO province (provinceid, name) VALUES (?, ?)", row);
			}
			for (Object[] row : CITIES) {
				db.execSQL("INSERT INTO city (provinceid, cityid, name) VALUES (?, ?, ?)", row);
			}
			for (Object[] row : DISTRICTS) {
				db.execSQL("INSERT INTO district (cityid, districtid, name) VALUES (?, ?, ?)", row);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
