/*
 * Builds a portrait customer-service screen in which every view's size and position is set in code
 * as a fraction of the screen width, replacing the layout file's dimensions. onCreate measures the
 * display once, lays out each view, fills the expiry and account labels from ALF, and wires each
 * button to ALF's vibration check, often a click sound, and then an intent or a dialog. Contact
 * buttons leave the app through mail, browser, Facebook or Line intents, and the others open the
 * WidgetHint, AppTeach or BuyInfi screens. Back presses arrive through onKeyUp and end in
 * onBackPressed, which releases mp and finishes.
 */
package com.ZalreRen.AnyLearnSC;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/**
 * The activity must be started with an intent that carries a CustomerServiceData string list; the
 * end of onCreate reads its first element.
 */
public class CustomerService extends Activity {
	private MediaPlayer mp;
	private Vibrator vibrator;
	private ALfunction ALF;
	private int ScreenWidth;
	private int ScreenHeight;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		mp = new MediaPlayer();
		ALF = new ALfunction(this);
		ALF.checkWorkFolderExist(); //檢查工作目錄是否存在
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);	//请求固定竖向显示(永不横向)
		//----------
		//Get Screen Size
		Point size = new Point();
		// The size is read once here. Every later size and margin is a fraction of this width, and
		// the height is used only to fill the second background.
		getWindowManager().getDefaultDisplay().getSize(size);
		ScreenWidth = size.x;
		ScreenHeight = size.y;
		
		//*******
		super.onCreate(savedInstanceState);
		// The layout must be set before any of the findViewById calls below, or they find no
		// views.
		setContentView(R.layout.customerservice);
		//-----Banner
		ImageView view1 = (ImageView)findViewById(R.id.customerservice_up_banner);
		view1.setScaleType(ScaleType.FIT_XY);
		int banner_size_x = ScreenWidth;
		// Worked example for the truncation: with a width of 1081 px, 0.15 × 1081 = 162.15, times
		// 10 gives 1621.5, the cast gives 1621, and integer division by 10 gives a 162 px banner
		// height.
		int banner_size_y = (int)((0.15*ScreenWidth)*10)/10;  //*10再/10利用int的捨去，達到小數點以下無條件捨去的效果
		RelativeLayout.LayoutParams Params1 = new RelativeLayout.LayoutParams(banner_size_x, banner_size_y);
	    Params1.setMargins(0, 0, 0, 0);
	    view1.setLayoutParams(Params1);
	    //--------Return  ( 0.2 : 0.6 : 0.2 )
	    ImageButton view2 = (ImageButton)findViewById(R.id.customerservice_up_return);
	    view2.setScaleType(ScaleType.FIT_XY);
		// The header row is split by width: the return button is 0.2 wide at x 0.015, the title
		// 0.6 wide at x 0.2, and the Facebook button 0.25 wide at x 0.7375, all as tall as the
		// banner. On a 1080 px screen that makes them 216, 648 and 270 px wide.
		int return_size_x = (int)((0.2*ScreenWidth)*10)/10;
		int return_size_y = (int)((0.15*ScreenWidth)*10)/10; //banner的0.15比例
		RelativeLayout.LayoutParams Params2 = new RelativeLayout.LayoutParams(return_size_x, return_size_y);
	    Params2.setMargins((int)((0.015*ScreenWidth)*10)/10, 0, 0, 0);
	    view2.setLayoutParams(Params2);
	    view2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {   //触发物件为此ImageButton
				ALF.vibratorIfSeted(); //检查开启震动否
				// Calling onBackPressed directly makes this button release mp and finish exactly
				// like the hardware BACK key, without the click sound that the contact buttons
				// play.
				onBackPressed(); //返回(不播放返回音效)
			}
		});
		//--------Title
		TextView view3 = (TextView)findViewById(R.id.customerservice_up_title);
		int title_size_x = (int)((0.6*ScreenWidth)*10)/10; 
		int title_size_y = (int)((0.15*ScreenWidth)*10)/10;
		Params2 = new RelativeLayout.LayoutParams(title_size_x, title_size_y);
	    Params2.setMargins((int)((0.2*ScreenWidth)*10)/10, 0, 0, 0);
	    view3.setLayoutParams(Params2);
		int title_text_size = (int)((0.075*ScreenWidth)*10)/10;
	    // COMPLEX_UNIT_PX treats the value as raw pixels, so the text follows the screen width
	    // instead of the user's font scale; a 1080 px width gives 81 px text.
	    view3.setTextSize(TypedValue.COMPLEX_UNIT_PX, title_text_size); //设定字型大小
	    view3.setText("客 服 中 心");
	    //--------Facebook
	    ImageButton view4 = (ImageButton)findViewById(R.id.customerservice_up_facebook);
	    view4.setScaleType(ScaleType.FIT_XY);
		int facebook_size_x = (int)((0.25*ScreenWidth)*10)/10; 
		int facebook_size_y = (int)((0.15*ScreenWidth)*10)/10; //banner的0.15比例
		Params2 = new RelativeLayout.LayoutParams(facebook_size_x, facebook_size_y);
	    Params2.setMargins((int)((0.7375*ScreenWidth)*10)/10, 0, 0, 0);
	    view4.setLayoutParams(Params2);
	    view4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {   //触发物件为此ImageButton
				ALF.vibratorIfSeted(); //检查开启震动否
				PlayGoButtomSound(); //播放按钮声音
				OpenFB(); //前进FB画面。
			}
		});
	    //-------背景图
	    ImageView view1_4 = (ImageView)findViewById(R.id.customerservice_background);
	    view1_4.setScaleType(ScaleType.FIT_XY);
	    int view1_4_size_x = ScreenWidth;
	    int view1_4_size_y = (int)((0.4375*ScreenWidth)*10)/10;
	    Params1 = new RelativeLayout.LayoutParams(view1_4_size_x, view1_4_size_y);
	    // A top margin equal to the banner height places this image directly under the banner.
	    Params1.setMargins(0, banner_size_y, 0, 0);
	    view1_4.setLayoutParams(Params1);
	    //-------背景图2(填满剩余高度)
	    ImageView view1_0 = (ImageView)findViewById(R.id.customerservice_background2);
	    view1_0.setScaleType(ScaleType.FIT_XY);
	    int view1_0_size_x = ScreenWidth;
	    // The second background takes whatever height remains below the banner and the first
	    // background. For example, on a 1080 × 1920 screen where ALF.getStatuesBarHeight returns
	    // 72, 1920 − 72 = 1848, and subtracting 162 and 472 leaves 1214 px, placed at a top margin
	    // of 634.
	    int usable_height = ScreenHeight-ALF.getStatuesBarHeight();
	    int view1_0_size_y = usable_height-banner_size_y-view1_4_size_y;
	      	    
	    Params1 = new RelativeLayout.LayoutParams(view1_0_size_x, view1_0_size_y);
	    Params1.setMargins(0, view1_4_size_y+banner_size_y, 0, 0);
	    view1_0.setLayoutParams(Params1);

	  //-------到期日
	    TextView text1_0 = (TextView)findViewById(R.id.customerservice_eday);
		int eday_size_x = (int)((0.46875*ScreenWidth)*10)/10; 
		int eday_size_y = (int)((0.05625*ScreenWidth)*10)/10;
		Params1 = new RelativeLayout.LayoutParams(eday_size_x, eday_size_y);
	    // The top offset is 0.0375 × width below the banner, so the label sits within the first
	    // background's area.
	    Params1.setMargins((int)((0.534375*ScreenWidth)*10)/10, (int)((0.0375*ScreenWidth)*10)/10+banner_size_y, 0, 0);
	    text1_0.setLayoutParams(Params1);
		int eday_text_size = (int)((0.0396*ScreenWidth)*10)/10;
	    text1_0.setTextSize(TypedValue.COMPLEX_UNIT_PX, eday_text_size); //设定字型大小
	    text1_0.setTypeface(null, Typeface.BOLD); //粗体
	    String filePath = ALF.getALPath()+"/System/PTED.sys"; //會員到期日檔
	    String eday = "";
	    // If the expiry file is missing, the label stays empty. Otherwise the stored line is shown
	    // as read, except that the value 2099-12-31 is shown as having no usage limit.
	    if(new File(filePath).exists()){
	    	eday = ALF.ReadTxtOneLine(filePath);
	    	if(eday.equals("2099-12-31"))
	    		eday = "会籍期限："+"无使用期限";
	    	else
	    		eday = "会籍期限："+eday;
	    }
	    text1_0.setText(eday);	    
	    
	    //-------帐号
	    TextView text1_1 = (TextView)findViewById(R.id.customerservice_account);
		int account_size_x = (int)((0.7*ScreenWidth)*10)/10; 
		int account_size_y = (int)((0.0875*ScreenWidth)*10)/10;
		Params1 = new RelativeLayout.LayoutParams(account_size_x, account_size_y);
	    Params1.setMargins((int)((0.29375*ScreenWidth)*10)/10, (int)((0.2667*ScreenWidth)*10)/10, 0, 0);
	    text1_1.setLayoutParams(Params1);
		int account_text_size = (int)((0.05*ScreenWidth)*10)/10;
	    text1_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, account_text_size); //设定字型大小
	    text1_1.setTypeface(null, Typeface.BOLD); //粗体
	    // Memtype is fetched once and drives both the account label and the member-type label.
	    // Values 0 and 1 show a dashed placeholder instead of an account, and any other value
	    // shows the account returned by ALF.GetMemAccount_From_ACfile.
	    int Memtype = ALF.CheckMemberShipType_From_Center(); //会员类型
	    if(Memtype==0)
	    	text1_1.setText("---------------------");
	    else if (Memtype==1)
	    	text1_1.setText("---------------------");
	    else
	    	text1_1.setText(ALF.GetMemAccount_From_ACfile());
	    //-------会员类型
	    TextView text1_2 = (TextView)findViewById(R.id.customerservice_member_type);
		int member_type_size_x = (int)((0.7*ScreenWidth)*10)/10; 
		int member_type_size_y = (int)((0.1*ScreenWidth)*10)/10;
		Params1 = new RelativeLayout.LayoutParams(member_type_size_x, member_type_size_y);
	    Params1.setMargins((int)((0.29375*ScreenWidth)*10)/10, (int)((0.396*ScreenWidth)*10)/10, 0, 0);
	    text1_2.setLayoutParams(Params1);
		int member_type_text_size = (int)((0.0625*ScreenWidth)*10)/10;
	    text1_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, member_type_text_size); //设定字型大小
	    text1_2.setTypeface(null, Typeface.BOLD); //粗体
	    // The label is cleared first, so a Memtype outside 0, 1, 5, 8 and 9 leaves it blank while
	    // the account label above still shows an account.
	    text1_2.setText("");
	    if(Memtype==0)
	    	text1_2.setText("尚  未  登  录");
	    else if (Memtype==1)
	    	text1_2.setText("尚  未  登  录");
	    else if(Memtype==5)
	    	text1_2.setText("一  般  会  员");
	    else if(Memtype==8)
	    	text1_2.setText("白  金  会  员  (1)");
	    else if(Memtype==9)
	    	text1_2.setText("白  金  会  员  (2)");
	    //**************Mail
	    ImageButton view5 = (ImageButton)findViewById(R.id.customerservice_mail);
	    view5.setScaleType(ScaleType.FIT_XY);
		// The six buttons below share one size, 0.2834 × 0.1584 of the width, in a three-column
		// grid. The columns start at 0.0375, 0.35834 and 0.6792 of the width, and the rows start
		// at 0.5875 and 0.825.
		int mail_size_x = (int)((0.2834*ScreenWidth)*10)/10; 
		int mail_size_y = (int)((0.1584*ScreenWidth)*10)/10;
		Params2 = new RelativeLayout.LayoutParams(mail_size_x, mail_size_y);
	    Params2.setMargins((int)((0.0375*ScreenWidth)*10)/10, (int)((0.5875*ScreenWidth)*10)/10, 0, 0);
	    view5.setLayoutParams(Params2);
	    view5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {   //触发物件为此ImageButton
				ALF.vibratorIfSeted(); //检查开启震动否
				PlayGoButtomSound(); //播放按钮声音
				GoMailAction(); //发送Email
			}
		});
	    //-------Email的提示文字
	    TextView text3_2 = (TextView)findViewById(R.id.customerservice_emailhinttext);
		// The hint sits at 0.74375 of the width from the top, under the mail button's column, near
		// where that button ends at 0.5875 + 0.1584 = 0.7459.
		int hint_size_x = (int)((0.38125*ScreenWidth)*10)/10; 
		int hint_size_y = (int)((0.0792*ScreenWidth)*10)/10;
		Params1 = new RelativeLayout.LayoutParams(hint_size_x, hint_size_y);
	    Params1.setMargins((int)((0.00625*ScreenWidth)*10)/10, (int)((0.74375*ScreenWidth)*10)/10, 0, 0);
	    text3_2.setLayoutParams(Params1);
		int hinttext_size = (int)((0.0292*ScreenWidth)*10)/10;
	    text3_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, hinttext_size); //设定字型大小
	    text3_2.setTypeface(null, Typeface.BOLD); //粗体
	    text3_2.setText("如超过24小时，未收到回信\n(=掉信)建议用Line或FB私讯");
	    //-------WEB
	    ImageButton view6 = (ImageButton)findViewById(R.id.customerservice_goweb);
	    view6.setScaleType(ScaleType.FIT_XY);
		int web_size_x = (int)((0.2834*ScreenWidth)*10)/10; 
		int web_size_y = (int)((0.1584*ScreenWidth)*10)/10;
		Params2 = new RelativeLayout.LayoutParams(web_size_x, web_size_y);
	    Params2.setMargins((int)((0.35834*ScreenWidth)*10)/10, (int)((0.5875*ScreenWidth)*10)/10, 0, 0);
	    view6.setLayoutParams(Params2);
	    view6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {   //触发物件为此ImageButton
				ALF.vibratorIfSeted(); //检查开启震动否
				PlayGoButtomSound(); //播放按钮声音
				// The support page opens in whichever app the system resolves for ACTION_VIEW on a
				// web address, and this screen stays in the back stack.
				Uri uri = Uri.parse("http://www.studyapp.example/mobile/SC/index.html");
				Intent goweb = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(goweb);
			}
		});
	    //-------Line ID
	    ImageButton view7 = (ImageButton)findViewById(R.id.customerservice_lineid);
	    view7.setScaleType(ScaleType.FIT_XY);
		int lineid_size_x = (int)((0.2834*ScreenWidth)*10)/10; 
		int lineid_size_y = (int)((0.1584*ScreenWidth)*10)/10;
		Params2 = new RelativeLayout.LayoutParams(lineid_size_x, lineid_size_y);
	    Params2.setMargins((int)((0.6792*ScreenWidth)*10)/10, (int)((0.5875*ScreenWidth)*10)/10, 0, 0);
	    view7.setLayoutParams(Params2);
	    view7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {   //触发物件为此ImageButton
				ALF.vibratorIfSeted(); //检查开启震动否
				PlayGoButtomSound(); //播放按钮声音
				ShowLineID(); //前进LINEID画面。
			}
		});
	    //-------Widget intro.
	    ImageButton view8 = (ImageButton)findViewById(R.id.customerservice_widget);
	    view8.setScaleType(ScaleType.FIT_XY);
		int widget_size_x = (int)((0.2834*ScreenWidth)*10)/10; 
		int widget_size_y = (int)((0.1584*ScreenWidth)*10)/10;
		Params2 = new RelativeLayout.LayoutParams(widget_size_x, widget_size_y);
	    Params2.setMargins((int)((0.0375*ScreenWidth)*10)/10, (int)((0.825*ScreenWidth)*10)/10, 0, 0);
	    view8.setLayoutParams(Params2);
	    view8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {   //触发物件为此ImageButton
				ALF.vibratorIfSeted(); //检查开启震动否
		        // Unlike the contact buttons, this button and the AppTeach button play no click
		        // sound.
		        GoWidgetHintPage();  //Widget使用说明
			}
		});
	    //-------Logo
	    ImageView view2_1 = (ImageView)findViewById(R.id.customerservice_logo);
	    view2_1.setScaleType(ScaleType.FIT_XY);
	    // view2_1_size_y is used as the logo's top margin, so the logo starts one screen width
	    // down, below the second button row, which ends at 0.825 + 0.1584 = 0.9834 of the width.
	    // On a 1080 px screen the logo is 843 × 486 at x 118, y 1080.
	    int view2_1_size_y = ScreenWidth;
	    int view2_1_size_px = (int)((0.78125*ScreenWidth)*10)/10;
	    int view2_1_size_py = (int)((0.4500*ScreenWidth)*10)/10;
	    Params1 = new RelativeLayout.LayoutParams(view2_1_size_px, view2_1_size_py);
	    Params1.setMargins((int)((0.109375*ScreenWidth)*10)/10, view2_1_size_y, 0, 0);
	    view2_1.setLayoutParams(Params1);
	    //----------------AppTeach
	    ImageButton view9_1 = (ImageButton)findViewById(R.id.customerservice_appteach);
	    view9_1.setScaleType(ScaleType.FIT_XY);
		int view9_1_size_x = (int)((0.2834*ScreenWidth)*10)/10; 
		int view9_1_size_y = (int)((0.1584*ScreenWidth)*10)/10;
		Params2 = new RelativeLayout.LayoutParams(view9_1_size_x, view9_1_size_y);
	    Params2.setMargins((int)((0.35834*ScreenWidth)*10)/10, (int)((0.825*ScreenWidth)*10)/10, 0, 0);
	    view9_1.setLayoutParams(Params2);
	    view9_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {   //触发物件为此ImageButton
				ALF.vibratorIfSeted(); //检查开启震动否
				GoAppTeachPage();
			}
		});
	    //----------------PTPlan 点数交易说明
	    ImageButton view9_2 = (ImageButton)findViewById(R.id.customerservice_ptplan);
	    view9_2.setScaleType(ScaleType.FIT_XY);
		int view9_2_size_x = (int)((0.2834*ScreenWidth)*10)/10; 
		int view9_2_size_y = (int)((0.1584*ScreenWidth)*10)/10;
		Params2 = new RelativeLayout.LayoutParams(view9_2_size_x, view9_2_size_y);
	    Params2.setMargins((int)((0.6792*ScreenWidth)*10)/10, (int)((0.825*ScreenWidth)*10)/10, 0, 0);
	    view9_2.setLayoutParams(Params2);
	    view9_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {   //触发物件为此ImageButton
				ALF.vibratorIfSeted(); //检查开启震动否
				PlayGoButtomSound(); //播放按钮声音
				openBuyInfi(); //前进点数交易说明画面
			}
		});
	    //--------------依传入资料决定是否自动开启App教学
	    Bundle bundle = this.getIntent().getExtras();  //this.getIntent():獲取配置這個CustomerService自己的Intent
		ArrayList<String> CustomerServiceData = bundle.getStringArrayList("CustomerServiceData");
	    String firstAppTeach = CustomerServiceData.get(0);
	    if(firstAppTeach.equals("1")){
	    	// The Handler is made in onCreate on the main thread, so it posts back to that thread.
	    	// After 600 ms AppTeach opens on top of this screen when the first element is "1"; any
	    	// other value skips it.
	    	Handler handler = new Handler();
			Runnable runnable = new Runnable() {
			      @Override
			      public void run() {
			    	  GoAppTeachPage(); //前進App教學
			      }
			};
			handler.postDelayed(runnable, 600);  //停頓0.6秒
	    } 
	}
	//========================
	private void GoWidgetHintPage(){
		// Opens WidgetHint on top of this screen without passing data or finishing this activity.
		Intent intent = new Intent(); //Go WidgetHint Page
        intent.setClass(CustomerService.this, WidgetHint.class);
        startActivity(intent);
	}
	//========================
	private void GoAppTeachPage(){
		// Both the AppTeach button and the delayed auto-open in onCreate use this method, so both
		// paths start the same screen.
		Intent intent = new Intent(); //Go AppTeach Page
        intent.setClass(CustomerService.this, AppTeach.class);
        startActivity(intent);
	}
	//=========================
	private void GoMailAction(){
		// Offers two mailboxes: the negative button addresses the one meant for users in mainland
		// China, and the positive button the Gmail one. ACTION_SENDTO with a mailto URI limits the
		// handlers to email apps.
		AlertDialog.Builder submit_dialog = new AlertDialog.Builder(CustomerService.this); //建立對談盒
		submit_dialog.setTitle("请依地点，请选择你要寄到信箱");
		submit_dialog.setMessage("由于防火长城，Gmail无法与中国大陆连线，大陆的朋友请寄至163");
		submit_dialog.setNegativeButton("【163信箱】\n(中国大陆境内使用)", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Uri uri = Uri.parse("mailto:studyapp.cn@mail.example");
				Intent goMailApp = new Intent(Intent.ACTION_SENDTO,uri);
				startActivity(goMailApp);
			}
		});
		submit_dialog.setPositiveButton("【Gmail信箱】\n(其他世界各地使用)", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Uri uri = Uri.parse("mailto:studyapp@mail.example");
				Intent goMailApp = new Intent(Intent.ACTION_SENDTO,uri);
				startActivity(goMailApp);
			}
		});
		AlertDialog mDialog = submit_dialog.create();
		mDialog.show();
	}
	//=========================
	private void OpenFB(){
		Intent intent;
		try {
		    getPackageManager().getPackageInfo("com.facebook.katana", 0);
		    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + "https://www.facebook.com/studyapp"));
		} catch (Exception e) {
		    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/studyapp"));
		}
		startActivity(intent);
	}
	//=======================
	private void ShowLineID(){
		// Shows the Line ID as text so the user can add it by hand. The positive button only
		// closes the dialog, and the negative button opens the Line profile link through
		// ACTION_VIEW.
		AlertDialog.Builder submit_dialog = new AlertDialog.Builder(CustomerService.this); //建立對談盒
		submit_dialog.setTitle("  Line ID");
		submit_dialog.setMessage("studyapp");
		submit_dialog.setPositiveButton("了解(事后手动加入)",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 這邊不用做什麼
			}
		});
		submit_dialog.setNegativeButton("用Line开启",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://line.naver.jp/ti/p/~studyapp"));
				startActivity(intent);
			}
		});
		AlertDialog sud_dialog = submit_dialog.create();
		sud_dialog.show();
	}
	//=====================
	@Override
	public void onBackPressed() {
		// mp is owned here and released on leaving. It must not be touched after this point.
		mp.release();  //釋放資源
		// super.onBackPressed is not called; finish alone closes the screen, and onDestroy
		// follows.
		finish();
	}
	//=====================
	// The player is released here too, for a screen that ends without BACK or its return button.
	// A second release does nothing.
	@Override
	protected void onDestroy() {
		mp.release();
		super.onDestroy();
	}
	//================================================================
	//Press Button Function
	//================================================================
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys act on STREAM_MUSIC, the stream that MediaPlayer click sounds use by
		// default. Returning true consumes them, so the default key handling does not adjust
		// another stream.
		AudioManager mAudioManager = (AudioManager)CustomerService.this.getSystemService(Context.AUDIO_SERVICE);
	    switch (keyCode) {
		    case KeyEvent.KEYCODE_VOLUME_UP: // 調整螢幕音量的部分，音量調大
		    	mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI);
		        return true;
		    case KeyEvent.KEYCODE_VOLUME_DOWN: // 調整螢幕音量的部分，音量調小
		        mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,AudioManager.FLAG_SHOW_UI);
		    	return true;
		    // BACK is consumed on key down so the default back handling never runs; the action
		    // happens on key up in onKeyUp instead.
		    case KeyEvent.KEYCODE_BACK: // 回上一頁功能鍵(於onKeyUp處理)
		    	return true;
	    }
	    return false;
	}
	//----------------------------------
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		AudioManager mAudioManager = (AudioManager)CustomerService.this.getSystemService(Context.AUDIO_SERVICE);
		switch (keyCode) {
		    case KeyEvent.KEYCODE_BACK:
		        // Routing BACK through onBackPressed gives the hardware key the same
		        // release-and-finish path as the on-screen return button.
		        onBackPressed();
		    	return true;

		    case KeyEvent.KEYCODE_VOLUME_DOWN:
		    	// ADJUST_SAME leaves the level unchanged and only shows the volume panel again as
		    	// the key is released, matching the change made on key down.
		    	mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME,AudioManager.FLAG_SHOW_UI);
		        return true;

		    case KeyEvent.KEYCODE_VOLUME_UP:
		    	mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME,AudioManager.FLAG_SHOW_UI);
		    	return true;
	    }
	    // Keys other than BACK and the two volume keys are not consumed and get their default
	    // handling.
	    return false;
	}
	//=================================
	private void PlayGoButtomSound(){
		try {
			// A new player is made on every click, so quick taps each play their own sound, and
			// each is released when its sound ends. Only IllegalStateException is caught here.
			MediaPlayer player = MediaPlayer.create(CustomerService.this, R.raw.go_button);  //按键
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer played) {
					played.release();
				}
			});
			player.start();
			// setLooping(false) is applied after start; it matches MediaPlayer's default of not
			// looping, so each click plays once and then reaches the completion listener.
			player.setLooping(false); //不循环
		} catch (IllegalStateException e) {
				e.printStackTrace();
		}
	}
	//========================
	private void openBuyInfi () {
    	// Opens BuyInfi, the screen the ptplan button leads to, without finishing this one.
    	Intent intent = new Intent();
        intent.setClass(CustomerService.this, BuyInfi.class);
        startActivity(intent);
		
	}
}
