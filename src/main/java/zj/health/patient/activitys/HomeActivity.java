/*
 * Home screen of the patient app: a looping banner pager with indicator dots above a grid of
 * shortcut tiles, each of which opens another screen. onCreate wires the views, builds the banner
 * from locally stored page config, tries a silent login with saved credentials and starts a
 * background update check. onResume fetches the banner list from the server on the first resume or
 * whenever none is stored, then repaints the login button from the shared AppContext.isLogin flag,
 * which the auto-login response also sets. Back must be pressed twice within three seconds to
 * close, and an incoming intent with "exit" true also closes the screen.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Message;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;

import butterknife.OnClick;

import com.lanrelor.hbszy.R;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.AppContext;
import com.lanrelor.rubik.HomePageConfig;
import com.lanrelor.rubik.adapter.HomePagerAdapter;
import com.lanrelor.rubik.article.ArticleTabCategroryActivity;
import com.lanrelor.rubik.doctor.DepartmentListActivity;
import com.lanrelor.rubik.healthpedia.HealthCategoryActivity;
import com.lanrelor.rubik.location.HospitalDetailActivity;
import com.lanrelor.rubik.more.MoreMainActivity;
import com.lanrelor.rubik.mtp.MedicaltreatmentprocessActivity;
import com.lanrelor.rubik.news.NewsActivity;
import com.lanrelor.rubik.registration.RegisterNoteActivity;
import com.lanrelor.rubik.report.ReportSearchActivity;
import com.lanrelor.rubik.symptom.SymptomCheckActivity;
import com.lanrelor.rubik.user.UserCenterActivity;
import com.lanrelor.rubik.user.model.UserModel;
import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;
import com.pelvofen.utils.AesUtils;
import com.pelvofen.widget.loop.viewpager.AutoLoopViewPager;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.BK;
import zj.health.patient.utils.Toaster;

public class HomeActivity extends Activity implements View.OnClickListener{
	/**
	 * Banner pager; initDots hands it every dot view it creates, alongside the focused and normal
	 * drawables set in init.
	 */
	AutoLoopViewPager pager;
	private HomePagerAdapter adapter;
	/**
	 * Filled by HomePageConfig.init from stored config for the first adapter; the refresh in
	 * fetchHomePageImages fills a separate local map instead.
	 */
	private SparseArray<HomePagerAdapter.HomePagerItem> headers = new SparseArray<HomePagerAdapter.HomePagerItem>();

	ImageView dot1;
	TableRow dotRow;
	/**
	 * Top user button whose image initLogin switches between the logged-in and logged-out
	 * selectors.
	 */
	ImageButton home;

	/**
	 * Time in ms of the last back press that showed the exit hint; it starts at 0, so the first
	 * press always shows the hint.
	 */
	private long currentTime;
	private long delayedTime = 50;
	/**
	 * Stays true until the first onResume has requested the banner images.
	 */
	private boolean is_first = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_home);
		BK.bind(this);
		
		// init must run before autoLoginInHome, because the login callback calls initLogin, which
		// needs the home button that init looks up.
		init();
		
		autoLoginInHome();
		
		// 判断是否有更新-后台
		UpdateUitl.update(this, false);
		
		
	}

	private void init() {
		pager = BK.findView(this, R.id.pager);
		dot1 = BK.findView(this, R.id.home_header_dot_1);
		home = BK.findView(this, R.id.home_login);
		dotRow = BK.findView(this, R.id.dots);
		BK.findView(this, R.id.home_item_1).setOnClickListener(this);
		//就医流程
		BK.findView(this, R.id.home_item_new_2).setOnClickListener(this);
		BK.findView(this, R.id.home_item_3).setOnClickListener(this);
		BK.findView(this, R.id.home_item_1_new_1).setOnClickListener(this);
		BK.findView(this, R.id.home_item_11).setOnClickListener(this);
		BK.findView(this, R.id.home_item_5).setOnClickListener(this);
		BK.findView(this, R.id.home_item_7).setOnClickListener(this);
		BK.findView(this, R.id.home_item_6).setOnClickListener(this);
		BK.findView(this, R.id.home_item_8).setOnClickListener(this);
		BK.findView(this, R.id.home_item_10).setOnClickListener(this);
		BK.findView(this, R.id.home_login).setOnClickListener(this);
		BK.findView(this, R.id.home_more).setOnClickListener(this);
		
		// These are the same drawables initDots uses for the first dot and the others.
		pager.setFocused(R.drawable.bg_dot_focused);
		pager.setNormal(R.drawable.bg_dot_normal);
		// Fills headers from the banner list saved by an earlier fetch; getPageCount then sizes
		// the dot row.
		HomePageConfig.init(this, headers);//功能配置初始化
		adapter = new HomePagerAdapter(this, headers);

		pager.setAdapter(adapter);
		initDots(HomePageConfig.getPageCount());//初始化轮播图片
		pager.setChange(true);
		getSingInfo();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// An intent carrying "exit" true, such as the one UpdateUitl sends when the user exits
		// from an update prompt, closes this screen.
		if (exit(intent)) {
			return;
		}
		
	}
	
	
	
	/**
	 * Finishes the activity and returns true only when the intent has the boolean extra "exit" set
	 * to true; a null intent or a missing extra returns false.
	 */
	private boolean exit(Intent intent) {
		if (intent != null) {
			boolean exit = intent.getBooleanExtra("exit", false);
			if (exit) {
				finish();
				return true;
			}
		}
		return false;
	}

	@Override
    protected void onResume() {
        super.onResume();
        pager.onResume();
        // Refetches on the first resume, and again on any later resume while no banner pages are
        // stored, so a failed or empty first fetch is retried.
        if (is_first || HomePageConfig.getStorePageCount(this) == 0) {
        	fetchHomePageImages();
        	is_first = false;
        }
        
        // Repaints the button on every resume, so a login or logout done on another screen shows
        // when the user returns.
        initLogin();
    }
	
	@Override
	protected void onPause() {
		super.onPause();
		pager.onPause();
	}

	private void initLogin(){
		if (AppContext.isLogin) {
			home.setImageResource(R.drawable.btn_user_logined_selector);
		}else{
			home.setImageResource(R.drawable.btn_user_unlogin_selector);
		}
	}
	
	@OnClick(R.id.home_item_1)
	public void register(){
		Intent i=new Intent(this,RegisterNoteActivity.class);
		startActivity(i);
	}
//就医流程
	@OnClick(R.id.home_item_new_2)
	public void Medicaltreatmentprocess(){
		Intent i=new Intent(this,MedicaltreatmentprocessActivity.class);
		startActivity(i);
	}
//报告单查询
	@OnClick(R.id.home_item_3)
	public void report(){
		Intent i=new Intent(this,ReportSearchActivity.class);
		startActivity(i);
	}
//医院动态
	@OnClick(R.id.home_item_1_new_1)
	public void HospitalDynamics(){
		Intent i=new Intent(this,NewsActivity.class);
		startActivity(i);
	}

//智能自测
	@OnClick(R.id.home_item_5)
	public void selftest(){
		Intent i=new Intent(this,SymptomCheckActivity.class);
		startActivity(i);
	}
//科室查询
	@OnClick(R.id.home_item_7)
	public void depart(){
		Intent i=new Intent(this,DepartmentListActivity.class);
		startActivity(i);
	}
//医院导航
	@OnClick(R.id.home_item_6)
	public void navigation(){
		// In demo builds the hospital detail opens directly; otherwise the user first picks a
		// campus in HospitalChoose.
		if(AppConfig.DEMO){
			Intent i=new Intent(this,HospitalDetailActivity.class);
			startActivity(i);
		}else{
			Intent i=new Intent(this,HospitalChoose.class);
			startActivity(i);	
		}
	}
//健康文章
	@OnClick(R.id.home_item_8)
	public void article(){
		Intent i=new Intent(this,ArticleTabCategroryActivity.class);
		startActivity(i);
	}
//健康百科
	@OnClick(R.id.home_item_10)
	public void healthPedia(){
		Intent i=new Intent(this,HealthCategoryActivity.class);
		startActivity(i);
	}
	
	/**
	 * Reads the first signing certificate of package "com.lanrelor.hbszy". Any failure, including a
	 * missing package or an empty signature array, is printed and ignored.
	 */
	public void getSingInfo(){
		try {
			   PackageInfo pis = getPackageManager().getPackageInfo("com.lanrelor.hbszy", PackageManager.GET_SIGNATURES);
			   Signature signs = pis.signatures[0]; 
			   parseSignature(signs.toByteArray());
			  } catch (Exception e) {
			   e.printStackTrace();
			  }
	}
	
	
	/**
	 * Reads the bytes as an X.509 certificate and prints its signature algorithm, public key,
	 * serial number and subject name to standard output; bytes that do not parse print a stack
	 * trace instead.
	 */
	public void parseSignature(byte[] signature) {   
	    try {   
	     CertificateFactory certFactory = CertificateFactory   
	       .getInstance("X.509");   
	     X509Certificate cert = (X509Certificate) certFactory   
	       .generateCertificate(new ByteArrayInputStream(signature));   
	     String pubKey = cert.getPublicKey().toString();   
	     String signNumber = cert.getSerialNumber().toString();   
	     System.out.println("signName:" + cert.getSigAlgName());   
	     System.out.println("pubKey:" + pubKey);   
	     System.out.println("signNumber:" + signNumber);   
	     System.out.println("subjectDN:" + cert.getSubjectDN().toString());   
	    } catch (CertificateException e) {   
	     e.printStackTrace();   
	    }   
	    }
	
//登录
	@OnClick(R.id.home_login)
	public void login(){
		startActivity(new Intent(this, UserCenterActivity.class));
	}
//更多
	@OnClick(R.id.home_more)
	public void more(){
		startActivity(new Intent(this, MoreMainActivity.class));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: with currentTime 0, a press at 10000 ms gives a gap of 10000 ≥ 3000, so the
			// time is stored, the hint shown and the key consumed; a second press at 11500 ms
			// gives 1500, so the activity finishes.
			if ((System.currentTimeMillis() - currentTime) >= 3000) {
				currentTime = System.currentTimeMillis();
				Toaster.showToast(this, R.string.exit_tip);
				return true;
			}
			finish();
		}
		// Non-back keys, and the closing back press, return false so the default key handling
		// still runs.
		return false;
	}
	
	/**
	 * Requests the banner list (API "LB001", client_type 0); only result does any work, and it
	 * rebuilds the pager from the response.
	 */
	private void fetchHomePageImages() {
		AppHttpRequest<JSONObject> request = new AppHttpRequest<JSONObject>(this, new RequestCallback<JSONObject>(){

			@Override
			public void beforeRequest() {
				
			}

			@Override
			public void finishRequest(Message msg) {
				
			}

			@Override
			public int getSuccess() {
				return 0;
			}

			@Override
			public int getError() {
				return 0;
			}

			@Override
			public int getError(int responseCode) {
				return 0;
			}

			@Override
			public void result(JSONObject results) {
				SparseArray<HomePagerAdapter.HomePagerItem> headers = new SparseArray<HomePagerAdapter.HomePagerItem>();
				HomePagerAdapter adapter = new HomePagerAdapter(HomeActivity.this, headers);
				pager.getDots().clear();
				// optJSONArray gives null when "list" is missing or not an array; that value is
				// still passed to store, and only the dot rebuild is guarded against null.
				JSONArray lists = results.optJSONArray("list");
				HomePageConfig.store(getApplicationContext(), lists);
				
				// Headers are read back from what store just saved, so the pager shows the same
				// data onResume will later count.
				HomePageConfig.init(HomeActivity.this, headers);
				adapter = new HomePagerAdapter(HomeActivity.this, headers);
				pager.setAdapter(adapter);
				if (lists != null) {
					// initDots does nothing for an empty list, so the old dot views remain in the
					// row.
					initDots(lists.length());
				}
				adapter.notifyDataSetChanged();
				pager.setChange(true);
			}

			@Override
			public JSONObject parse(JSONObject response) throws AppPaserException {
				return response;
			}
		});
		request.setApiName("LB001");
		request.add("client_type", 0);
		request.request();
	}
	

	/**
	 * Logs in silently (API "U001003") only when the saved "auto_login" value is "1" and no user
	 * is logged in yet.
	 */
	private void autoLoginInHome() {
		final AppConfig config = AppConfig.getInstance(this);
		boolean auto_login = "1".equals(config.getValue("auto_login"));
		if (auto_login && !AppContext.isLogin) {
			
			AppHttpRequest<UserModel> request = new AppHttpRequest<UserModel>(this, new RequestCallback<UserModel>() {
				
				@Override
				public void beforeRequest() {
					
				}
				
				@Override
				public void finishRequest(Message msg) {
					// Repaints the user button after the request, because parse may have set
					// AppContext.isLogin.
					initLogin(); // 刷新主页登录状态
				}
				
				@Override
				public void result(UserModel results) {
					
				}

				@Override
				public UserModel parse(JSONObject response) throws AppPaserException {
					
					AppContext.session = response.optString("S");
					AppContext.isLogin = true;
					UserModel model;
					if (response.has("user")) {
						model = new UserModel(response.optJSONObject("user"));
					}else {
						model = new UserModel(response);
					}
					return model;
				}

				@Override
				public int getSuccess() {
					return 0;
				}

				@Override
				public int getError() {
					return -1;
				}

				@Override
				public int getError(int responseCode) {
					return 0;
				}
				
			});
			
			request.setApiName("U001003");
			request.add("login_name", config.getValue("user_name"));
			request.add("device_type", 0);
			// The saved pass_word is decrypted with the saved user_name, then encrypted again with
			// encryptPass for the request.
			request.add("password", AesUtils.encryptPass(AesUtils.decryptValue(config.getValue("user_name"), config.getValue("pass_word"))));
			request.add("type", "1");
			request.request();
		}
		
	}
	
	/**
	 * Rebuilds the dot row with one dot per banner page; a size of zero or less leaves the row and
	 * the pager's dots unchanged.
	 */
	private void initDots(int size) {
		if (size > 0) {
			
			dotRow.removeAllViews();
			pager.clearDots();

			for (int i = 0; i < size; i++) {
				ImageView image = new ImageView(this);
				image.setAdjustViewBounds(true);
				if (i == 0) {
					image.setImageResource(R.drawable.bg_dot_focused);
				} else {
					image.setImageResource(R.drawable.bg_dot_normal);
				}
				// TableRow layout sizes are pixels: each dot is 15×15 with a 7-pixel gap on its
				// left.
				TableRow.LayoutParams lay = new TableRow.LayoutParams(15, 15);
				lay.leftMargin = 7;
				lay.gravity = Gravity.CENTER_VERTICAL;
				dotRow.addView(image, lay);
				// The pager keeps each dot too, so it can swap their drawables when the page
				// changes.
				pager.addDots(image);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Maps each view id registered in init to the same handler that its @OnClick annotation
		// names; ids with no case are ignored.
		switch (v.getId()) {
		case R.id.home_item_1:
			register();
			break;
		case R.id.home_item_new_2:
			Medicaltreatmentprocess();
			break;
		case R.id.home_item_3:
			report();
			break;
		case R.id.home_item_1_new_1:
			HospitalDynamics();
			break;
		case R.id.home_item_5:
			selftest();
			break;
		case R.id.home_item_7:
			depart();
			break;
		case R.id.home_item_6:
			navigation();
			break;
		case R.id.home_item_8:
			article();
			break;
		case R.id.home_item_10:
			healthPedia();
			break;
		case R.id.home_login:
			login();
			break;
		case R.id.home_more:
			more();
			break;
		default:
			break;
		}
	}
	
}
