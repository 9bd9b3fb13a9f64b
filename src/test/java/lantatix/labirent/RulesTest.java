package lantatix.labirent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules beneath Main's jobs, on mazes written into Main.data: the mouse walk, the shortest
 * path search and the cell images.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Before
	public void walls() {
		// Every cell becomes a wall; a test opens only the cells it needs.
		for (int[] row : Main.data)
			Arrays.fill(row, 1);
		// door() writes slot 0, so door 0 must be the selected one.
		Main.selected_door = 0;
	}

	/**
	 * With across false, row names the column and from..to the rows.
	 */
	private void open(int row, int from, int to, boolean across) {
		for (int k = from; k <= to; k++)
			Main.data[across ? row : k][across ? k : row] = 0;
	}

	private void door(int row, int column, int yon) {
		Main.doors_x[0] = row;
		Main.doors_y[0] = column;
		Main.doors_yon[0] = yon;
	}

	@Test
	public void mouseTurnsByPreferenceAndBacktracksFromDeadEnd() {
		// Row 1 runs from door (1,0) to (1,25); at (1,3) a way goes up to (0,3) and one down to a
		// dead end at (3,3).
		open(1, 0, 25, true);
		open(3, 0, 3, false);
		door(1, 0, 3);

		MickeyPath.yol(1, 2, 3);
		assertEquals(0, Main.end_x);
		assertEquals(3, Main.end_y);
		// Five cells: (1,0) to (1,3), then up to (0,3).
		assertEquals(5, Main.mouse_number);

		MickeyPath.yol(2, 1, 3);
		assertEquals(1, Main.end_x);
		assertEquals(25, Main.end_y);
		// Twenty-six cells: the whole of row 1.
		assertEquals(26, Main.mouse_number);

		// Right first: down into the dead end, back to the junction, then left and up.
		MickeyPath.yol(3, 1, 2);
		assertEquals(0, Main.end_x);
		assertEquals(3, Main.end_y);
		// Seven distinct cells: four in row 1, (2,3) and (3,3), then (0,3); cells walked twice
		// count once.
		assertEquals(7, Main.mouse_number);
		// The dead end is marked 3, a cell passed is 2 and one never reached stays 0.
		assertEquals(3, Main.mouse_dizi[3][3]);
		assertEquals(2, Main.mouse_dizi[1][2]);
		assertEquals(0, Main.mouse_dizi[1][4]);

		// Row 1 stops at (1,5) and the way down from (1,3) at (3,3): the only junction runs out of
		// branches, and the search ends with every walked cell a dead end.
		walls();
		open(1, 0, 5, true);
		open(3, 1, 3, false);
		MickeyPath.yol(1, 2, 3);
		// Six cells in row 1 plus (2,3) and (3,3).
		assertEquals(8, Main.mouse_number);
		assertEquals(3, Main.mouse_dizi[1][1]);
		assertEquals(3, Main.mouse_dizi[3][3]);
	}

	@Test
	public void shortestPathIsTheShortestOrNone() {
		// Row 2 from (2,0) to (2,25), with a longer way round through row 1 over columns 5..8
		// that the search tries first.
		open(2, 0, 25, true);
		open(1, 5, 8, true);
		door(2, 0, 3);
		Main.end_x = 2;
		Main.end_y = 25;
		ShortsPath.en_kisa_fonksiyon();
		// The detour is found first, so 26 proves the search keeps the shorter way, not the first.
		assertEquals(26, Main.short_number);
		assertEquals(2, Main.short_dizi[2][0]);
		assertEquals(0, Main.short_dizi[2][6]);
		// Cells of the abandoned detour are marked 4.
		assertEquals(4, Main.short_dizi[1][6]);
		assertEquals(3, Main.short_dizi[2][25]);

		Main.end_x = 0;
		Main.end_y = 0;
		ShortsPath.en_kisa_fonksiyon();
		// (0,0) is a wall; 391, one above the 390 cells of the 15 by 26 board, means no path.
		assertEquals(15 * 26 + 1, Main.short_number);
		assertEquals(4, Main.short_dizi[2][6]);
	}

	private int background(Image cell) {
		return shadowOf(cell.getBackground()).getCreatedFromResId();
	}

	@Test
	public void cellCodesGiveTheirImages() {
		int[] walls = { R.drawable.wall1, R.drawable.wall2, R.drawable.wall3, R.drawable.wall4,
				R.drawable.wall5, R.drawable.wall6 };
		Image cell = new Image(RuntimeEnvironment.getApplication());
		// Each call is to change the image that the call before it left.
		for (int style = 1; style <= 6; style++) {
			cell.kapilar_resim(1, style);
			assertEquals(walls[style - 1], background(cell));
			cell.kapilar_resim(0, style);
			assertEquals(R.drawable.bos, background(cell));
			cell.fareler(1, style);
			assertEquals(walls[style - 1], background(cell));
			cell.fareler(2, style);
			assertEquals(R.drawable.pic1, background(cell));
			cell.fareler(0, style);
			assertEquals(R.drawable.bos, background(cell));
			cell.fareler(3, style);
			assertEquals(R.drawable.pic1, background(cell));
			cell.en_kisa(1, style);
			assertEquals(walls[style - 1], background(cell));
			cell.en_kisa(4, style);
			assertEquals(R.drawable.bos, background(cell));
			cell.en_kisa(0, style);
			assertEquals(R.drawable.pic1, background(cell));
		}
		for (int k = 0; k < 10; k++) {
			// Door index k is labelled with the k-th letter on an empty background.
			cell.kapilar(k);
			assertEquals(String.valueOf((char) ('A' + k)), cell.getText().toString());
			assertEquals(R.drawable.bos, background(cell));
		}
	}
}
