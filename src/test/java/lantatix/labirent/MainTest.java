/*
 * Drives the Main activity through Robolectric by clicking real views, then checks which panel is
 * visible, Main's static fields and the drawable behind each maze cell. setUp resets the static
 * door and wall-style choices before building a fresh activity, so each test starts from door A
 * and style 1. The helpers locate a cell by row and column in a TableLayout and read which
 * resource its background came from. pickDoor walks the door panel (open, choose, confirm), which
 * the mouse tests need first because the mouse buttons stay disabled until then.
 */
package lantatix.labirent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * Main's jobs, each through the real views, on the shipped maze: doors A (5,0), B (14,9),
 * C (11,25) and D (0,15).
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * Indexed by door number, so pickDoor(k) ticks the radio for the k-th door in scan order.
	 */
	private static final int[] DOOR_RADIOS = { R.id.door_radio0, R.id.door_radio1,
			R.id.door_radio2, R.id.door_radio3, R.id.door_radio4, R.id.door_radio5,
			R.id.door_radio6, R.id.door_radio7, R.id.door_radio8, R.id.door_radio9 };
	private Main main;

	@Before
	public void setUp() {
		// Main keeps its choices in static fields, as the app does between activities.
		Main.selected_door = 0;
		// Reset before setup, because the activity reads these values while it builds.
		Main.selected_view = 1;
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	private void click(int id) {
		main.findViewById(id).performClick();
	}

	private boolean shows(int id) {
		return main.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Rows are the TableLayout's children and columns the views within a row; the cast expects
	 * every cell to be a Button.
	 */
	private Button cell(int table, int row, int column) {
		return (Button) ((TableRow) ((TableLayout) main.findViewById(table)).getChildAt(row))
				.getChildAt(column);
	}

	private int drawable(int table, int row, int column) {
		// The resource id the background drawable was created from, so tests can compare it with
		// R.drawable constants.
		return shadowOf(cell(table, row, column).getBackground()).getCreatedFromResId();
	}

	private void pickDoor(int door) {
		click(R.id.kapi_button);
		click(DOOR_RADIOS[door]);
		click(R.id.door_ok_button);
	}

	@Test
	public void start() {
		assertTrue(shows(R.id.menu_layout));
		assertFalse(shows(R.id.door_layout) || shows(R.id.view_layout) || shows(R.id.path_layout));
		// (0,0) is a wall (1), and (5,0) is door A's opening (0).
		assertEquals(1, Main.data[0][0]);
		assertEquals(0, Main.data[5][0]);
		for (int k = 0; k < 10; k++)
			assertEquals(k < 4, shows(DOOR_RADIOS[k]));
		// The mouse buttons stay disabled until a door is confirmed.
		assertFalse(main.findViewById(R.id.fare1_button).isEnabled());
		assertFalse(main.findViewById(R.id.fare2_button).isEnabled());
		assertFalse(main.findViewById(R.id.fare3_button).isEnabled());
	}

	@Test
	public void doorScanOrder() {
		// Left column, bottom row, right column, top row.
		assertArrayEquals(new int[] { 5, 14, 11, 0 }, Arrays.copyOf(Main.doors_x, 4));
		assertArrayEquals(new int[] { 0, 9, 25, 15 }, Arrays.copyOf(Main.doors_y, 4));
		assertArrayEquals(new int[] { 3, 2, 1, 4 }, Arrays.copyOf(Main.doors_yon, 4));
	}

	@Test
	public void showDoors() {
		click(R.id.kapi_button);
		assertTrue(shows(R.id.door_layout));
		assertFalse(shows(R.id.menu_layout));
		// One table row per maze row: 15 rows, indices 0 to 14.
		assertEquals(15, ((TableLayout) main.findViewById(R.id.tablo)).getChildCount());
		assertEquals("A", cell(R.id.tablo, 5, 0).getText().toString());
		assertEquals("B", cell(R.id.tablo, 14, 9).getText().toString());
		assertEquals("C", cell(R.id.tablo, 11, 25).getText().toString());
		assertEquals("D", cell(R.id.tablo, 0, 15).getText().toString());
		// (0,0) is a wall drawn in style 1, and the open cell (1,1) shows the empty image.
		assertEquals(R.drawable.wall1, drawable(R.id.tablo, 0, 0));
		assertEquals(R.drawable.bos, drawable(R.id.tablo, 1, 1));
	}

	@Test
	public void pickDoor() {
		click(R.id.kapi_button);
		click(R.id.door_radio1);
		click(R.id.door_radio2);
		assertFalse(((CompoundButton) main.findViewById(R.id.door_radio1)).isChecked());
		assertTrue(((CompoundButton) main.findViewById(R.id.door_radio2)).isChecked());
		click(R.id.door_ok_button);
		assertEquals(2, Main.selected_door);
		assertTrue(shows(R.id.menu_layout));
		assertTrue(main.findViewById(R.id.fare1_button).isEnabled());
		assertTrue(main.findViewById(R.id.fare3_button).isEnabled());

		// Confirmed with no radio touched: door A.
		main = Robolectric.buildActivity(Main.class).setup().get();
		click(R.id.kapi_button);
		click(R.id.door_ok_button);
		// selected_door was 2 just before, so reading 0 shows that confirming sets it again rather
		// than keeping the earlier static value.
		assertEquals(0, Main.selected_door);
	}

	@Test
	public void pickWallStyle() {
		click(R.id.gorunum_button);
		assertTrue(shows(R.id.view_layout));
		click(R.id.view_ok_button);
		assertEquals(1, Main.selected_view);
		assertTrue(shows(R.id.menu_layout));

		click(R.id.gorunum_button);
		click(R.id.radio_wall3);
		click(R.id.view_ok_button);
		click(R.id.kapi_button);
		// The new style takes effect the next time the door table is drawn.
		assertEquals(R.drawable.wall3, drawable(R.id.tablo, 0, 0));
		click(R.id.door_ok_button);
		click(R.id.gorunum_button);
		click(R.id.radio_wall6);
		click(R.id.view_ok_button);
		assertEquals(6, Main.selected_view);
	}

	@Test
	public void runMice() {
		pickDoor(0);
		int[] buttons = { R.id.fare1_button, R.id.fare2_button, R.id.fare3_button };
		String[] exits = { "D", "D", "B" };
		// Per mouse: cells walked and shortest-path length to its exit. Mice 1 and 2 both leave A
		// by D and share 49, because the shortest path depends only on the two doors.
		int[] steps = { 97, 73, 47 }, shortest = { 49, 49, 23 };
		for (int f = 0; f < 3; f++) {
			click(buttons[f]);
			assertTrue(shows(R.id.path_layout));
			assertEquals("A", Main.doorg_metin);
			assertEquals(exits[f], Main.doorc_metin);
			assertEquals(steps[f], Main.mouse_number);
			assertEquals(shortest[f], Main.short_number);
			assertEquals(15, ((TableLayout) main.findViewById(R.id.tablo2)).getChildCount());
			// (5,1) is the cell beside door A at (5,0), so every mouse passes it.
			assertEquals(R.drawable.pic1, drawable(R.id.tablo2, 5, 1));
			click(R.id.path_back_button);
		}
	}

	@Test
	public void sameMouseRunsAgainAlike() {
		pickDoor(1);
		// Forty runs with the same door and exit show that mouse 3's walk does not vary between
		// runs.
		for (int n = 0; n < 40; n++) {
			click(R.id.fare3_button);
			assertEquals("C", Main.doorc_metin);
			assertEquals(62, Main.mouse_number);
			click(R.id.path_back_button);
		}
	}

	@Test
	public void switchPathView() {
		pickDoor(0);
		click(R.id.fare1_button);
		// (1,1) is walked by mouse 1 but lies off the shortest path from A to D.
		assertEquals(R.drawable.pic1, drawable(R.id.tablo2, 1, 1));
		// The toggle switches between the mouse's walk and the shortest path, and back again.
		click(R.id.change_tbutton);
		assertEquals(R.drawable.bos, drawable(R.id.tablo2, 1, 1));
		assertEquals(R.drawable.pic1, drawable(R.id.tablo2, 5, 1));
		click(R.id.change_tbutton);
		assertEquals(R.drawable.pic1, drawable(R.id.tablo2, 1, 1));
	}

	@Test
	public void back() {
		pickDoor(1);
		click(R.id.fare2_button);
		click(R.id.change_tbutton);
		click(R.id.path_back_button);
		assertTrue(shows(R.id.menu_layout));
		assertFalse(shows(R.id.path_layout));
		// Going back unchecks the toggle, so the next path opens on the walk view.
		assertFalse(((CompoundButton) main.findViewById(R.id.change_tbutton)).isChecked());
	}

	@Test
	public void exit() {
		click(R.id.cikis_button);
		// Exit sends a home-screen intent rather than only finishing the activity.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, intent.getAction());
		assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void optionsMenu() {
		RoboMenu menu = new RoboMenu(main);
		assertTrue(main.onCreateOptionsMenu(menu));
		// The method returns true but adds no items.
		assertEquals(0, menu.size());
	}
}
