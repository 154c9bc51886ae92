package com.ZalreRen.AnyLearnSC;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Course list opened from GrammarFolderSub. Its title is entry 2 of
 * "Course_Folder_All_Path_Data_CL", and it lists by name the course files in
 * ALF.getAL_Course_Path() + entry 0 whose names start with the letter in
 * "CourseFileName_SQL_LIKE", as LIKE 'A%' would match them.
 */
public class CourseList extends BannerPage {
	
	private ArrayList<String> CourseFileArray = new ArrayList<String>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getExtras();
		ArrayList<String> Course_Folder_All_Path_Data_CL = b.getStringArrayList("Course_Folder_All_Path_Data_CL");
		String CourseFileName_SQL_LIKE = b.getStringArrayList("CourseFileName_SQL_LIKE").get(0).toUpperCase(Locale.ENGLISH);
		setBannerPage(R.layout.courselist, Course_Folder_All_Path_Data_CL.get(2));
		
		// A missing course folder lists nothing
		CourseFileArray.clear();
		File flist[] = new File(ALF.getAL_Course_Path() + Course_Folder_All_Path_Data_CL.get(0)).listFiles();
		if (flist != null)
			for (File f : flist)
				if (f.isFile() && f.getName().toUpperCase(Locale.ENGLISH).startsWith(CourseFileName_SQL_LIKE))
					CourseFileArray.add(f.getName());
		Collections.sort(CourseFileArray);
		
		ListView listView_course = (ListView)findViewById(R.id.courselist_list);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenWidth, ScreenHeight - ALF.getStatuesBarHeight() - BannerHeight);
		layoutParams.setMargins(0, BannerHeight, 0, 0);
		listView_course.setLayoutParams(layoutParams);
		listView_course.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, CourseFileArray));
	}
}
