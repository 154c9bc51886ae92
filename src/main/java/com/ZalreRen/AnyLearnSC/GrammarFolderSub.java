/*
 * Shows the grammar topics of the category chosen in GrammarFolderMain and opens CourseList for
 * the tapped topic. onCreate reads the two-entry "GrammarFolderMain_SEL" list from the intent.
 * Entry 1, with its "N. " numbering removed, becomes the header title, and entry 0 picks the topic
 * rows that fill SubCourseItemArray and the parallel TextColorArray. A tap re-reads the same
 * extras, turns the category and row into one letter, and starts CourseList with three string
 * lists in its extras. Layout sizing, the inner adapter and the key handling follow the same
 * scheme as GrammarFolderMain, with different fractions for the row title and dot.
 */
package com.ZalreRen.AnyLearnSC;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class GrammarFolderSub extends Activity {
	
	/**
	 * Topic rows for the chosen category. Enter_SORT_GRAMMAR_Course_WithABCE maps the row position
	 * to a letter, so reordering these rows changes which letter each row sends.
	 */
	private ArrayList<String> SubCourseItemArray = new ArrayList<String>();
	/**
	 * Parallel to SubCourseItemArray and read by getView at the same position; it has to be at
	 * least as long, or getView throws.
	 */
	private ArrayList<String> TextColorArray = new ArrayList<String>();
	private ArrayList<String> DotImageArray = new ArrayList<String>();
	private ListView listView_menu;
	private int ScreenWidth;
	private int ScreenHeight;
	private ALfunction ALF;
	
	private Vibrator vibrator;
	private MediaPlayer mp;
	
	public void onCreate(Bundle savedInstanceState ) {
	
		mp = new MediaPlayer();

		// Needs extras with the key "GrammarFolderMain_SEL" holding at least two entries. An
		// intent without extras leaves b null, and the next line then throws.
		Bundle b = getIntent().getExtras();
		ArrayList<String> selectedTitleAndIndex = b.getStringArrayList("GrammarFolderMain_SEL");
		
		ALF = new ALfunction(this);
		ALF.checkWorkFolderExist();
	
		vibrator = (Vibrator)getSystemService(android.content.Context.VIBRATOR_SERVICE);
		
		// requestWindowFeature has to be called before setContentView, so it comes ahead of the
		// layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Display.getSize exists only from API level 13. On older platforms the call throws
		// NoSuchMethodError, and the deprecated getWidth and getHeight supply the same two values
		// instead.
		try {
	        Point size = new Point();
	        getWindowManager().getDefaultDisplay().getSize(size);
	        ScreenWidth = size.x; ScreenHeight = size.y;
	    } catch (NoSuchMethodError e) {
	    	ScreenWidth = getWindowManager().getDefaultDisplay().getWidth();
	    	ScreenHeight = getWindowManager().getDefaultDisplay().getHeight();
	    };
		super.onCreate(savedInstanceState);
		
        setContentView(R.layout.grammarfoldersub);
        
        {
        	DotImageArray.clear();
        	DotImageArray.add("grammarfoldersub_menu_dot_1");
        	DotImageArray.add("grammarfoldersub_menu_dot_4");
        	DotImageArray.add("grammarfoldersub_menu_dot_7");
        	DotImageArray.add("grammarfoldersub_menu_dot_3");
        	DotImageArray.add("grammarfoldersub_menu_dot_2");
        	DotImageArray.add("grammarfoldersub_menu_dot_6");
        	DotImageArray.add("grammarfoldersub_menu_dot_5");
        	DotImageArray.add("grammarfoldersub_menu_dot_8");
        };
        
        ImageView grammarfoldersub_up_banner = (ImageView) findViewById(R.id.grammarfoldersub_up_banner);
        grammarfoldersub_up_banner.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams COVparams_UpBanner = new RelativeLayout.LayoutParams(ScreenWidth, ((int)((ScreenWidth * 0.15) * 10)) / 10);
        COVparams_UpBanner.setMargins(0, 0, 0, 0);
        grammarfoldersub_up_banner.setLayoutParams(COVparams_UpBanner);
        ImageButton grammarfoldersub_up_return = (ImageButton) findViewById(R.id.grammarfoldersub_up_return);
        grammarfoldersub_up_return.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams COVparams_GoBack = new RelativeLayout.LayoutParams(((int)((ScreenWidth * 0.20) * 10)) / 10, ((int)((ScreenWidth * 0.15) * 10)) / 10);
        COVparams_GoBack.setMargins(((int)((ScreenWidth * 0.015) * 10)) / 10, 0, 0, 0);
        grammarfoldersub_up_return.setLayoutParams(COVparams_GoBack);
        grammarfoldersub_up_return.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {ALF.vibratorIfSeted(); onBackPressed(); }; });
        TextView grammarfoldersub_up_title = (TextView) findViewById(R.id.grammarfoldersub_up_title);
        RelativeLayout.LayoutParams COVparams_CourseTitle = new RelativeLayout.LayoutParams(((int)((ScreenWidth * 0.60) * 10)) / 10, ((int)((ScreenWidth * 0.15) * 10)) / 10);
        COVparams_CourseTitle.setMargins(((int)((ScreenWidth * 0.1875) * 10)) / 10, 0, 0, 0);
        grammarfoldersub_up_title.setLayoutParams(COVparams_CourseTitle);
        // Strip the "N. " numbering from the selected category title
        String categoryTitle = "   " + selectedTitleAndIndex.get(1).replace("1. ", "").replace("2. ", "").replace("3. ", "").replace("4. ", "").replace("5. ", "").replace("6. ", "").replace("7. ", "").replace("8. ", "").replace("9. ", "");
        grammarfoldersub_up_title.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, ((int)((ScreenWidth * 0.0625) * 10)) / 10);
        // Each replace in categoryTitle removes every occurrence of its pattern anywhere in the
        // text, not only at the start. The row's own leading space survives, so " 1. 时态、被动语态"
        // becomes "   " + " 时态、被动语态".
        grammarfoldersub_up_title.setText(categoryTitle);
        {
	        listView_menu = (ListView) findViewById(R.id.grammarfoldersub_menu_list);
	        // The list height is the screen height less the ALF.getStatuesBarHeight() value and
	        // the 15% header, using the same fractions as GrammarFolderMain.
	        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenWidth, ScreenHeight - ALF.getStatuesBarHeight() - ((int)((ScreenWidth * 0.15) * 10)) / 10);
	        layoutParams.setMargins(0, ((int)((ScreenWidth * 0.15) * 10)) / 10, 0, 0);
	        listView_menu.setLayoutParams(layoutParams);
	        MySimpleArrayAdapter adapter = new MySimpleArrayAdapter(this, SubCourseItemArray);
	        listView_menu.setAdapter(adapter);
	        listView_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView parent, View v, int position, long id) {
					Enter_SORT_GRAMMAR_Course_WithABCE(position);
				};
	        });
	        {
	        	SubCourseItemArray.clear();
	        	TextColorArray.clear();
	        	// Category "1" gives four rows and "2" gives one. Any other value leaves both
	        	// lists empty, so the list shows no rows.
	        	String selectedIndex = selectedTitleAndIndex.get(0);
	        	if (selectedIndex.equals("1")) {
	        		SubCourseItemArray.add("现在式 + 过去式 (★)");
	        		SubCourseItemArray.add("现在完成式、完成进行式 (3★)");
	        		SubCourseItemArray.add("未来式 (3★)");
	        		SubCourseItemArray.add("被动语态 (2★)");
	        	} else if (selectedIndex.equals("2")) {
	        		SubCourseItemArray.add("语气助动词 (3★)");
	        	};
	        	// Alternate row colours: odd rows "1", even rows "2"
				for(int i = 0; i < SubCourseItemArray.size(); i++) {
					String iString = "";
					if (i % 2 == 1) { iString = "1"; } else { iString = "2"; }; 
					TextColorArray.add(iString);
				};
	        };
	        listView_menu.invalidateViews();
        };
	};
	
	/**
	 * Skips the superclass: releases the player and finishes, and onDestroy releases it again.
	 */
	public void onBackPressed() {
		
		mp.release();
		
		GrammarFolderSub.this.finish();
	};

	/**
	 * The player is released here too, for a screen that ends without BACK or its return button.
	 * A second release does nothing.
	 */
	protected void onDestroy() {
		mp.release();
		super.onDestroy();
	};
	
	/**
	 * BACK is swallowed on press and handled in onKeyUp; the volume keys adjust the music stream
	 * here.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);  
	    switch (keyCode) {  
	        case KeyEvent.KEYCODE_VOLUME_UP:  
	        	mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);  
	        	return true;
	        case KeyEvent.KEYCODE_VOLUME_DOWN:  
	        	mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);  
	        	return true;
	        case KeyEvent.KEYCODE_BACK:
	        	return true;
	        default:
	        	return false;
	    }
	};
	
	/**
	 * A volume key release only redisplays the volume panel; a BACK release runs onBackPressed.
	 */
	public boolean onKeyUp(int keycode, KeyEvent event) {
		AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		switch(keycode) {
			case KeyEvent.KEYCODE_VOLUME_UP:
				mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
				return true;  
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
				return true;
			case KeyEvent.KEYCODE_BACK:
				onBackPressed();
				return true;
			default:
				return false;
		}  
	};
	

	
	
	/**
	 * Reads the category from the intent again rather than from a field, so it depends on the
	 * extras still being present. Category "1" maps rows 0 to 3 to "A" through "D", and category
	 * "2" maps row 0 to "E"; any other pair keeps the empty string. Tapping the third topic of
	 * category "1" (pos 2) sends ["C"] as CourseFileName_SQL_LIKE.
	 */
	private void Enter_SORT_GRAMMAR_Course_WithABCE(int pos) {
		listView_menu.invalidateViews();
		
		Bundle b = getIntent().getExtras();
		ArrayList<String> selectedTitleAndIndex = b.getStringArrayList("GrammarFolderMain_SEL");
		
		// Map category and row to the course file name prefix
		String thisLevelOfCourse = "";
		{
        	String selectedIndex = selectedTitleAndIndex.get(0);
        	if (selectedIndex.equals("1")) {
        		if (pos == 0) { thisLevelOfCourse = "A"; }
        		else if (pos == 1) { thisLevelOfCourse = "B"; }
        		else if (pos == 2) { thisLevelOfCourse = "C"; }
        		else if (pos == 3) { thisLevelOfCourse = "D"; };
        	} else if (selectedIndex.equals("2")) {
        		if (pos == 0) { thisLevelOfCourse = "E"; };
        	};
		};
		// Five fixed entries in a fixed order. "NULL" here is the literal four-letter text, not a
		// null reference.
		ArrayList<String> data_forCourse_Folder_All_Path_Data_CL = new ArrayList<String>();
		data_forCourse_Folder_All_Path_Data_CL.add("");
		data_forCourse_Folder_All_Path_Data_CL.add("NULL");
		data_forCourse_Folder_All_Path_Data_CL.add("句 子 文 法");
		data_forCourse_Folder_All_Path_Data_CL.add("NULL");
		data_forCourse_Folder_All_Path_Data_CL.add("SORT:GRAMMAR");
		
		ArrayList<String> data_forAutoEnter_Course_FileName = new ArrayList<String>();
		// A one-entry list holding the literal text "NULL".
		data_forAutoEnter_Course_FileName.add("NULL");
		
		ArrayList<String> data_for_CourseFileName_SQL_LIKE = new ArrayList<String>();
		data_for_CourseFileName_SQL_LIKE.add(thisLevelOfCourse);

	    Intent intent = new Intent();
        intent.setClass(GrammarFolderSub.this, CourseList.class);
        // Each putExtras(Bundle) call adds that bundle's keys to the intent's extras, so
        // CourseList receives all three lists, each under its own key.
        Bundle b2 = new Bundle();
        b2.putStringArrayList("Course_Folder_All_Path_Data_CL", data_forCourse_Folder_All_Path_Data_CL);
        intent.putExtras(b2);
        Bundle b3 = new Bundle();
        b3.putStringArrayList("AutoEnter_Course_FileName", data_forAutoEnter_Course_FileName);
        intent.putExtras(b3);
        Bundle b4 = new Bundle();
        b4.putStringArrayList("CourseFileName_SQL_LIKE", data_for_CourseFileName_SQL_LIKE);
        intent.putExtras(b4);
        startActivity(intent);
	};
	
	
	
	/**
	 * Non-static inner class, so getView reads the activity's ScreenWidth, TextColorArray and
	 * DotImageArray; values is the SubCourseItemArray passed in from onCreate.
	 */
	public class MySimpleArrayAdapter extends ArrayAdapter<String> {
		private final Context context;
		private final ArrayList<String> values;

		public MySimpleArrayAdapter(Context context, ArrayList<String> values) {
			super(context, R.layout.grammarfoldersub_menu, values);
			this.context = context;
			this.values = values;
		};
		/**
		 * Built the same way as the GrammarFolderMain row, but the title is wider (77.5% of the
		 * width, starting at 17.5%) with smaller text at 5.42% of the width. On a 720 px screen,
		 * 720 * 0.0542 = 39.024, times 10 = 390, / 10 = 39 px.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.grammarfoldersub_menu, parent, false);
			{
				int menuTitleHeight = ((int)((ScreenWidth * 0.18125) * 10)) / 10;
				
				TextView main_page_menu_title = (TextView) rowView.findViewById(R.id.grammarfoldersub_menu_title);
				int titelTextSize = ((int)((ScreenWidth * 0.0542) * 10)) / 10;
				main_page_menu_title.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, titelTextSize);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((int)((ScreenWidth * 0.775) * 10)) / 10,  menuTitleHeight);
				layoutParams.setMargins(((int)((ScreenWidth * 0.175) * 10)) / 10, 0, 0, 0);
				main_page_menu_title.setLayoutParams(layoutParams);
				main_page_menu_title.setTypeface(null, Typeface.BOLD);
				if (TextColorArray.get(position).equals("1")) {
					main_page_menu_title.setTextColor(Color.argb(255, 173, 223, 0));
				} else {
					main_page_menu_title.setTextColor(Color.argb(255, 0, 146, 235));
				};
			    main_page_menu_title.setText(values.get(position));
			};
			{
				// Position modulo 8 cycles through the eight dot id names, so position 8 reuses
				// the first name.
				int dotIndex = position % 8;
				String dotName = DotImageArray.get(dotIndex);
				
				ImageView grammarfoldersub_menu_dot = (ImageView) rowView.findViewById(getResources().getIdentifier(dotName, "id", getPackageName()));
				int dotSize = ((int)((ScreenWidth * 0.1375) * 10)) / 10;
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dotSize, dotSize);
				// The dot sits 3.75% of the width in from the left, against 5.9375% in
				// GrammarFolderMain.
				layoutParams.setMargins(((int)((ScreenWidth * 0.0375) * 10)) / 10, ((int)((ScreenWidth * 0.01875) * 10)) / 10, 0, 0);
				grammarfoldersub_menu_dot.setLayoutParams(layoutParams);
				grammarfoldersub_menu_dot.setVisibility(View.VISIBLE);
			};
			{
				int next_size = ((int)((ScreenWidth * 0.18125) * 10)) / 10;
				
				TextView main_page_menu_next = (TextView) rowView.findViewById(R.id.grammarfoldersub_menu_next);
				RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(((int)((ScreenWidth * 0.20) * 10)) / 10, next_size);
				// The ">" label starts at 83.75% of the width and is 20% wide.
				layoutParams2.setMargins(((int)((ScreenWidth * 0.8375) * 10)) / 10, 0, 0, 0);
				main_page_menu_next.setLayoutParams(layoutParams2);
				main_page_menu_next.setTypeface(null, Typeface.BOLD);
				main_page_menu_next.setText(" > ");
				main_page_menu_next.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, ((int)((ScreenWidth * 0.05625) * 10)) / 10);
				main_page_menu_next.setTextColor(Color.argb(255, 0x9F, 0x5B, 0x00));
			};
			
			return rowView;
		};
	};
};
