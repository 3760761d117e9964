/*
 * Runs the home screen. onCreate loads the home layout and puts the IMEI into the ApiClient
 * headers. It starts HomeLoadTask and, when online, a service, then fills an ad CoverFlow and a
 * menu ListView from the local image and recommend caches. It also wires the weather views, the
 * city label and five bottom tabs to listener objects that each receive this activity.
 * refreshWeather and showPopupMenu use views and arrays set up in onCreate, so they rely on it
 * having run. Back asks before exiting, and onStart ends the process once MyApplication reports
 * the exit flag.
 */
package cn.lanrozo.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.gallery.GalleryAdapter;
import cn.lanrozo.api.ApiClient;
import cn.lanrozo.model.Weather;
import cn.lanrozo.cache.HomeImageCache;
import cn.lanrozo.cache.TipsDao;
import cn.lanrozo.cache.HomeTipsCache;
import cn.lanrozo.location.VisitReporter;
import cn.lanrozo.util.NetworkUtil;
import cn.lanrozo.weather.WeatherApi;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @功能描述 : 主菜单列表界面
 * 
 */
public class HomeListActivity extends Activity {
	HomeListAdapter listAdapter;
	GalleryAdapter adsAdapter;
	ProgressDialog progressDialog;
	private TextView productTab;
	private RelativeLayout activityTab;
	private RelativeLayout partTab;
	private TextView moreTab;
	private TextView homeTab;
	/**
	 * Both lists start empty, but onCreate replaces them with what the caches return, and the ad
	 * and list adapters are built on those replacements.
	 */
	ArrayList adsList = new ArrayList();
	ArrayList menuItems = new ArrayList();
	private ArrayList cityList = new ArrayList();
	ArrayList homeImages = new ArrayList();
	private CoverFlow adsCoverFlow;
	private ListView listView;
	private GridView letterGrid;
	TextView uvText;
	TextView windText;
	TextView temperatureText;
	TextView humidityText;
	ImageView weatherIcon;
	TextView cityText;
	LinearLayout weatherLayout;
	/**
	 * Letters for the popup's letter grid, in display order; the cities array below fills the
	 * popup's city grid.
	 */
	String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
			"Y", "Z" };
	String[] cities = { "北京", "广州", "上海", "深圳", "天津", "石家庄", "沈阳", "成都", "武汉",
			"福州", "青岛" };
	GridView cityGrid;
	private TipsDao dataCache;
	HomeImageCache adStore;
	cn.lanrozo.cache.HomeRecommendDao menuStore;
	HomeTipsCache tipsStore;
	PopupWindow popupWindow;
	/**
	 * Static, so it outlives any one instance; onCreate sets it to the newest home activity, and
	 * nothing here clears it.
	 */
	static Activity currentActivity = null;
	ApiClient apiClient;
	VisitReporter statsTracker;

	// 根据当前广告位置更新三个指示点
	static void updateIndicator(HomeListActivity activity, int position) {
		ImageView dot1 = (ImageView) activity.findViewById(R.id.dot_1);
		if (position <= 0)
			dot1.setImageResource(R.drawable.gallery_light_frame);
		else
			dot1.setImageResource(R.drawable.gallery_dark_frame);
		ImageView dot2 = (ImageView) activity.findViewById(R.id.dot_2);
		if (position == 1)
			dot2.setImageResource(R.drawable.gallery_light_frame);
		else
			dot2.setImageResource(R.drawable.gallery_dark_frame);
		ImageView dot3 = (ImageView) activity.findViewById(R.id.dot_3);
		if (position == 2)
			dot3.setImageResource(R.drawable.gallery_light_frame);
		else
			dot3.setImageResource(R.drawable.gallery_dark_frame);
	}

	/**
	 * Wraps each string in its own map under the key itemText, which SimpleAdapter binds to
	 * item_text in the item_city layout; order is kept, and an empty array gives an empty grid.
	 */
	@SuppressWarnings("unchecked")
	public final ListAdapter buildCityAdapter(String[] items) {
		ArrayList cityItems = new ArrayList();

		for (int i = 0; i < items.length; i++) {
			HashMap item = new HashMap();
			item.put("itemText", items[i]);
			cityItems.add(item);
		}

		return new SimpleAdapter(this, cityItems, R.layout.item_city,
				new String[] { "itemText" }, new int[] { R.id.item_text });
	}

	/**
	 * Asks WeatherApi for both the weather record and the weather text, always for the fixed code
	 * 101010100. The record decides whether the panel shows at all; the text only picks the icon,
	 * so a missing text keeps whatever icon was set before.
	 */
	public final void refreshWeather() {
		WeatherApi weatherApi = new WeatherApi();
		Weather weatherInfo = weatherApi.fetchWeatherInfo("101010100");

		// Each fetch is called up to three times, and a further call happens only while the
		// previous result was null.
		if (weatherInfo == null || weatherInfo.equals(""))
			weatherInfo = weatherApi.fetchWeatherInfo("101010100");
		if (weatherInfo == null || weatherInfo.equals(""))
			weatherInfo = weatherApi.fetchWeatherInfo("101010100");
		String weather = weatherApi.fetchWeather("101010100");
		if (weather == null || weather.equals(""))
			weather = weatherApi.fetchWeather("101010100");
		if (weather == null || weather.equals(""))
			weather = weatherApi.fetchWeather("101010100");
		// Without the current weather the panel is hidden, as it is offline.
		if (weatherInfo == null) {
			weatherLayout = (LinearLayout) findViewById(R.id.weather);
			weatherLayout.setVisibility(View.GONE);
			return;
		}

		// Tests run in order and the first match wins: a leading 晴 or 阴, then 雪, 云 or 雨 anywhere,
		// else the cloud icon. So 多云转小雨 gets the cloud icon, since 云 is tested before 雨, and 雨夹雪
		// gets the snow icon.
		if (null != weather && !weather.equals("")) {
			if (weather.startsWith("晴"))
				weatherIcon.setImageResource(R.drawable.wqing);
			else if (weather.startsWith("阴"))
				weatherIcon.setImageResource(R.drawable.wyin);
			else if (weather.indexOf("雪") != -1)
				weatherIcon.setImageResource(R.drawable.wxue);
			else if (weather.indexOf("云") != -1)
				weatherIcon.setImageResource(R.drawable.wyun);
			else if (weather.indexOf("雨") != -1)
				weatherIcon.setImageResource(R.drawable.wxiaoyu);
			else
				weatherIcon.setImageResource(R.drawable.wyun);
		}
		// Concatenating with "" shows the text "null" for a missing city name.
		cityText.setText(weatherInfo.getCity() + "");
		// Only the value "2" gives the strong UV label; null, empty and every other value show the
		// normal one.
		if (weatherInfo.getWse() == null || weatherInfo.getWse().equals("")) {
			uvText.setText("紫外线  一般");

		} else {
			if (weatherInfo.getWse().equals("2"))
				uvText.setText("紫外线  强");
			else
				uvText.setText("紫外线  一般");
		}
		// Wind, temperature and humidity values are appended unformatted to fixed labels and
		// units.
		windText.setText("风力     " + weatherInfo.getWs() + "级");
		temperatureText.setText("温度     " + weatherInfo.getTemp() + "℃");
		humidityText.setText("湿度     " + weatherInfo.getSd());
	}

	// 显示城市popup菜单
	@SuppressWarnings("unchecked")
	public final void showPopupMenu() {
		// Each call inflates a new popup with a 26-letter grid and an 11-city grid, attaches
		// listener objects that get this activity, and stores the window in popupWindow, replacing
		// any earlier reference.
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);// 获取LayoutInflater实例
		ViewGroup view = (ViewGroup) inflater.inflate(R.layout.gridview_pop, null, true);
		letterGrid = (GridView) view.findViewById(R.id.gridview);
		ArrayList letterItems = new ArrayList();
		for (int i = 0; i < letters.length; i++) {
			HashMap item = new HashMap();
			item.put("itemText", letters[i]);
			letterItems.add(item);
		}
		letterGrid.setAdapter(new SimpleAdapter(this, letterItems, R.layout.item_menu,
				new String[] { "itemText" }, new int[] { R.id.item_text }));

		letterGrid.requestFocus();
		cityGrid = (GridView) view.findViewById(R.id.gridview_city);
		cityGrid.setAdapter(this.buildCityAdapter(cities));

		cityGrid.requestFocus();
		letterGrid.setOnItemClickListener(new CityListClickListener(this));
		letterGrid.setOnKeyListener(new MenuKeyListener(this));
		cityGrid.setOnItemClickListener(new CityItemClickListener(this));
		// 获取屏幕分辨率对象
		DisplayMetrics dm = new DisplayMetrics();
		// 获取屏幕分辨率
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Sized to the full display in pixels and created focusable through the true argument, so
		// the popup takes key and touch input while open.
		popupWindow = new PopupWindow(view, dm.widthPixels, dm.heightPixels,
				true);
		// The bj2 image is decoded again on every call and set as the popup background.
		Bitmap backgroundBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.bj2);
		BitmapDrawable background = new BitmapDrawable(backgroundBitmap);
		popupWindow.setBackgroundDrawable(background);
		// The anchor view only supplies the window; Gravity.CENTER with zero offsets centres the
		// popup on the screen.
		popupWindow.showAtLocation((View) findViewById(R.id.aaaaaaaaa), Gravity.CENTER,
				0, 0);
		popupWindow.update();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// setContentView must run before any findViewById below, or those lookups return null.
		setContentView(R.layout.home);

		apiClient = ApiClient.getInstance(this);

		// Puts the IMEI the client reports into the client's own header map under the key imei.
		apiClient.getHeaders().put("imei", apiClient.getImei());

		currentActivity = this;

		// HomeLoadTask is handed this activity and started before the caches and views below are
		// set up.
		HomeLoadTask homeTask = new HomeLoadTask(this);
		 homeTask.execute();

		// The service is started by its action string only when a network is available; onStart
		// stops the same action when exiting.
		if (NetworkUtil.isNetworkAvailable(this)) {
			Intent myIntent = new Intent();
			myIntent.setAction("cn.lanrozo.serviece.MY_SERVIECE");
			startService(myIntent);
		}

		adStore = new HomeImageCache(this);

		menuStore = new cn.lanrozo.cache.HomeRecommendDao(this);

		tipsStore = new HomeTipsCache(this);
		dataCache = new TipsDao(this);

		// The menu and ad lists are read from the local stores here, not fetched from the network.
		menuItems = menuStore.getRecommends();
		adsList = adStore.getDetails();
		// 加载list列表和广告图片
		adsCoverFlow = (CoverFlow) findViewById(R.id.adsCoverFlow);
		adsAdapter = new GalleryAdapter(this, adsList);
		adsCoverFlow.setAdapter(adsAdapter);
		
		// Starts on the middle ad: size / 2 rounds down, so 3 ads select index 1 and an empty list
		// selects 0.
		adsCoverFlow.setSelection(adsList.size() / 2);
		adsCoverFlow.setOnItemSelectedListener(new CoverSelectListener(this));
		listAdapter = new HomeListAdapter(this, this, menuItems);
		listView = (ListView) findViewById(R.id.my_ListView);
		listView.setAdapter(listAdapter);

		// A transparent cache colour hint keeps the list background from turning solid while
		// scrolling.
		listView.setCacheColorHint(0);
		listView.setOnItemClickListener(new ListItemClickListener(this));

		uvText = (TextView) findViewById(R.id.ziwaixian);
		windText = (TextView) findViewById(R.id.fengli);
		temperatureText = (TextView) findViewById(R.id.wendu);
		humidityText = (TextView) findViewById(R.id.shidu);
		weatherIcon = (ImageView) findViewById(R.id.city_weather);
		// The sunny icon stays as the default until refreshWeather picks another.
		weatherIcon.setImageResource(R.drawable.wqing);
		cityText = (TextView) findViewById(R.id.city_text);
		cityText.setOnClickListener(new CityTextClickListener(this));
		// Offline, the weather panel is hidden at once, the same way refreshWeather hides it when
		// no record arrives.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			weatherLayout = (LinearLayout) findViewById(R.id.weather);
			weatherLayout.setVisibility(View.GONE);
		}
		statsTracker = new VisitReporter(this);
		// Reports this screen as home through VisitReporter each time the activity is created.
		statsTracker.report("1", "home");
		homeTab = (TextView) findViewById(R.id.bottom_navi_home);
		// Only the home tab gets the sy_d background here; the other four tabs keep their layout
		// backgrounds.
		homeTab.setBackgroundResource(R.drawable.sy_d);
		productTab = (TextView) findViewById(R.id.bottom_navi_product);
		activityTab = (RelativeLayout) findViewById(R.id.bottom_navi_aactivity);
		partTab = (RelativeLayout) findViewById(R.id.bottom_navi_part);
		moreTab = (TextView) findViewById(R.id.bottom_navi_more);
		homeTab.setOnClickListener(new HomeTabListener(this));
		productTab.setOnClickListener(new TipsTabListener(this));
		activityTab.setOnClickListener(new PostsTabListener(this));
		partTab.setOnClickListener(new CollectionTabListener(this));
		moreTab.setOnClickListener(new MoreTabListener(this));
	}

	/**
	 * Built by the field initializer, so it exists before onCreate runs and is bound to this
	 * instance.
	 */
	public Handler handler = new HomeHandler(this);

	@Override
	protected synchronized Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 0:
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage("请稍等，正在更新数据中...");
				progressDialog.setIndeterminate(true);
			}
			dialog = progressDialog;
			break;
		default:
			dialog = null;
		}

		if (dialog == null)
			dialog = super.onCreateDialog(id);

		return dialog;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:
			new AlertDialog.Builder(this).setTitle("您想退出客户端么")
					.setNegativeButton("取消", new EmptyDialogListener(this))
					.setPositiveButton("退出", new ExitDialogListener(this))
					.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 检查是否正在退出
		getApplication();
		// When the exit flag is set, the service is stopped, the activity finishes and the process
		// kills itself, which ends every activity and all static state in it.
		if (MyApplication.isExiting()) {
			Intent myIntent = new Intent();
			myIntent.setAction("cn.lanrozo.serviece.MY_SERVIECE");

			stopService(myIntent);
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}

	}
}
