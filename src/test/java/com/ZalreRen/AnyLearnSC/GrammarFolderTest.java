/*
 * Walks the grammar chain from GrammarFolderMain to GrammarFolderSub to CourseList, checking what
 * each list shows and which extras each tap passes on. Rows are built through the adapter, so rows
 * off screen are checked as well. The course test writes files under Course/ in the work folder.
 * That is the course path used while the SD-card flag file is absent.
 */
package com.ZalreRen.AnyLearnSC;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GrammarFolderTest extends ScreenTestBase {

	/**
	 * Row titles alternate between these two colours; any other colour is printed as its number.
	 */
	private static final int BLUE = Color.argb(255, 0, 146, 235);
	private static final int YELLOW_GREEN = Color.argb(255, 173, 223, 0);

	/** Each row of the list: its title, colour and the names of its visible dots. */
	private static List<String> rows(Activity screen, int listId, int titleId) {
		ListView list = (ListView) screen.findViewById(listId);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a fresh row whether or not it is laid out
			// on screen.
			ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
			TextView title = (TextView) row.findViewById(titleId);
			String dots = "";
			for (int c = 0; c < row.getChildCount(); c++)
				if (row.getChildAt(c).getVisibility() == View.VISIBLE && !(row.getChildAt(c) instanceof TextView))
					dots += screen.getResources().getResourceEntryName(row.getChildAt(c).getId());
			int colour = title.getCurrentTextColor();
			rows.add(title.getText() + "|" + (colour == BLUE ? "blue" : colour == YELLOW_GREEN ? "yellow-green" : colour) + "|" + dots);
		}
		return rows;
	}

	private static void tap(Activity screen, int listId, int position) {
		ListView list = (ListView) screen.findViewById(listId);
		// No row view is needed, and the position serves as the row id too.
		list.performItemClick(null, position, position);
	}

	private static GrammarFolderSub openCategory(int position) {
		GrammarFolderMain main = start(GrammarFolderMain.class, null);
		tap(main, R.id.grammarfoldermain_menu_list, position);
		// Opens a new GrammarFolderMain each time, so every category starts from the launcher
		// state.
		return follow(main, GrammarFolderSub.class);
	}

	@Test
	public void categoriesShowWithTitleAlternatingColoursAndOneDotEach() {
		GrammarFolderMain main = start(GrammarFolderMain.class, null);
		assertEquals("    请 选 择 分 类", text(main, R.id.grammarfoldermain_up_title));
		assertEquals(Arrays.asList(" 1. 时态、被动语态|blue|grammarfoldermain_menu_dot_1", " 2. 助动词、祈使句|yellow-green|grammarfoldermain_menu_dot_4"),
				rows(main, R.id.grammarfoldermain_menu_list, R.id.grammarfoldermain_menu_title));
	}

	@Test
	public void tappedCategoryOpensItsTopicsWithNumberAndTitle() {
		GrammarFolderMain main = start(GrammarFolderMain.class, null);
		tap(main, R.id.grammarfoldermain_menu_list, 1);
		Intent next = shadowOf(main).peekNextStartedActivity();
		// The first entry is the 1-based category number, and the second is the title as shown in
		// the row.
		assertEquals(Arrays.asList("2", " 2. 助动词、祈使句"), next.getStringArrayListExtra("GrammarFolderMain_SEL"));
	}

	@Test
	public void topicsOfEachCategoryUnderItsTitleWithoutNumber() {
		GrammarFolderSub first = openCategory(0);
		assertEquals("    时态、被动语态", text(first, R.id.grammarfoldersub_up_title));
		assertEquals(Arrays.asList("现在式 + 过去式 (★)|blue|grammarfoldersub_menu_dot_1", "现在完成式、完成进行式 (3★)|yellow-green|grammarfoldersub_menu_dot_4",
				"未来式 (3★)|blue|grammarfoldersub_menu_dot_7", "被动语态 (2★)|yellow-green|grammarfoldersub_menu_dot_3"),
				rows(first, R.id.grammarfoldersub_menu_list, R.id.grammarfoldersub_menu_title));
		GrammarFolderSub second = openCategory(1);
		assertEquals("    助动词、祈使句", text(second, R.id.grammarfoldersub_up_title));
		assertEquals(Arrays.asList("语气助动词 (3★)|blue|grammarfoldersub_menu_dot_1"),
				rows(second, R.id.grammarfoldersub_menu_list, R.id.grammarfoldersub_menu_title));
	}

	@Test
	public void tappedTopicOpensCourseListWithItsLetter() {
		GrammarFolderSub first = openCategory(0);
		tap(first, R.id.grammarfoldersub_menu_list, 0);
		Intent next = shadowOf(first).peekNextStartedActivity();
		// Five entries are passed on. The empty first entry makes CourseList list the course
		// folder root, and the third is the title it shows.
		assertEquals(Arrays.asList("", "NULL", "句 子 文 法", "NULL", "SORT:GRAMMAR"), next.getStringArrayListExtra("Course_Folder_All_Path_Data_CL"));
		assertEquals(Arrays.asList("NULL"), next.getStringArrayListExtra("AutoEnter_Course_FileName"));
		assertEquals(Arrays.asList("A"), next.getStringArrayListExtra("CourseFileName_SQL_LIKE"));
		GrammarFolderSub second = openCategory(1);
		tap(second, R.id.grammarfoldersub_menu_list, 0);
		// The first topic of the second category filters by "E" instead of "A".
		assertEquals(Arrays.asList("E"), shadowOf(second).peekNextStartedActivity().getStringArrayListExtra("CourseFileName_SQL_LIKE"));
	}

	private static List<String> courses(int category) {
		GrammarFolderSub sub = openCategory(category);
		tap(sub, R.id.grammarfoldersub_menu_list, 0);
		CourseList courses = follow(sub, CourseList.class);
		assertEquals("句 子 文 法", text(courses, R.id.page_up_title));
		ListView list = (ListView) courses.findViewById(R.id.courselist_list);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			names.add((String) list.getAdapter().getItem(i));
		return names;
	}

	@Test
	public void courseListShowsTheCourseFilesOfItsLetter() throws Exception {
		// With no course files the list is empty.
		assertEquals(Arrays.asList(), courses(0));
		write("Course/B1.txt", "b");
		write("Course/A2.txt", "a");
		write("Course/A1.txt", "a");
		file("Course/A3").mkdirs();
		// B1.txt fails the letter filter and A3 is a folder, so both are left out. A1.txt sorts
		// before A2.txt even though it was written later.
		assertEquals(Arrays.asList("A1.txt", "A2.txt"), courses(0));
		// No file starts with "E", so the second category lists nothing.
		assertEquals(Arrays.asList(), courses(1));
	}
}
