/*
 * Runs the maze app's single screen. On start it requests an interstitial ad, reads a 15 by 26
 * digit grid from a raw resource and finds the open border cells that act as doors. It also wires
 * buttons that switch between the menu, door, view and path panels. The grid, door coordinates and
 * chosen view live in static package-visible fields, so MickeyPath and ShortsPath can reach them.
 * A door is confirmed on the door panel, which enables the three mouse buttons, and each of the
 * three drawing methods rebuilds a TableLayout of Image cells from scratch.
 */
package lantatix.labirent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

public class Main extends Activity {

	/**
	 * Created and loaded once in onCreate, and shown from its listener as soon as loading
	 * finishes.
	 */
	private InterstitialAd interstitial;
	private static final String REKLAM_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN";
	
	/**
	 * Holds the Image cells of whichever grid was drawn last, because each drawing method replaces
	 * the whole array.
	 */
	private Image[][] map;
	private View main_panel;
	private View door_layout;
	private View menu_layout;
	private View view_layout;
	private View path_layout;
	private RadioButton door_radio0, door_radio1, door_radio2, door_radio3,
			door_radio4, door_radio5, door_radio6, door_radio7, door_radio8,
			door_radio9, radio_wall1, radio_wall2, radio_wall3, radio_wall4,
			radio_wall5, radio_wall6;
	private Button door_button, mickey1_button, mickey2_button,
			mickey3_button, view_button, exit_button,
			door_ok_button, path_back_button, view_ok_button;
	private ToggleButton change_tbutton;
	private TableLayout tablo, tablo2;

	/**
	 * Each cell is map_lenght plus a map_bosluk padding on both sides, so 25 + 3 * 2 = 31 px
	 * square; door_number counts the doors found, from 0 to 10.
	 */
	private int map_lenght = 25, map_bosluk = 3, door_number;

	/**
	 * selected_gecici_kapi tracks the door radio being clicked, and it is copied into
	 * selected_door only when the door panel's OK button is pressed.
	 */
	static int selected_gecici_kapi, selected_door, mouse_number,
			short_number, end_x, end_y;
	/**
	 * The grid sizes set both the parsing of the resource text and the size of every drawn table;
	 * selected_view starts at 1 until a wall radio is confirmed.
	 */
	static int satir_sayisi = 15, sutun_sayisi = 26, selected_view = 1;
	static String doorg_metin, doorc_metin;

	/**
	 * data holds the parsed maze digits, and the drawing methods read mouse_dizi and short_dizi
	 * cell by cell.
	 */
	static int[][] data = new int[satir_sayisi][sutun_sayisi];
	static int[][] short_dizi = new int[satir_sayisi][sutun_sayisi];
	static int[][] mouse_dizi = new int[satir_sayisi][sutun_sayisi];
	/**
	 * These are parallel arrays, so index k gives door k's row, column and direction code; with 10
	 * slots, door indexes run from 0 to 9.
	 */
	static int[] doors_x = new int[10];
	static int[] doors_y = new int[10];
	static int[] doors_yon = new int[10];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId(REKLAM_ID);

	    AdRequest adRequest = new AdRequest.Builder().build();
	    interstitial.loadAd(adRequest);

	    // Registered after loadAd, and onAdLoaded shows the ad immediately, so it appears over the
	    // screen as soon as it arrives.
	    interstitial.setAdListener(new AdListener(){      //REKLAM
	        @Override
	        public void onAdLoaded() {
	            if (interstitial.isLoaded())
	                interstitial.show();
	        }
	    });

		main_panel = findViewById(R.id.ana_panel);
		door_layout = findViewById(R.id.door_layout);
		menu_layout = findViewById(R.id.menu_layout);
		view_layout = findViewById(R.id.view_layout);
		path_layout = findViewById(R.id.path_layout);
	
		door_radio0 = findViewById(R.id.door_radio0);
		door_radio1 = findViewById(R.id.door_radio1);
		door_radio2 = findViewById(R.id.door_radio2);
		door_radio3 = findViewById(R.id.door_radio3);
		door_radio4 = findViewById(R.id.door_radio4);
		door_radio5 = findViewById(R.id.door_radio5);
		door_radio6 = findViewById(R.id.door_radio6);
		door_radio7 = findViewById(R.id.door_radio7);
		door_radio8 = findViewById(R.id.door_radio8);
		door_radio9 = findViewById(R.id.door_radio9);
		radio_wall1 = findViewById(R.id.radio_wall1);
		radio_wall2 = findViewById(R.id.radio_wall2);
		radio_wall3 = findViewById(R.id.radio_wall3);
		radio_wall4 = findViewById(R.id.radio_wall4);
		radio_wall5 = findViewById(R.id.radio_wall5);
		radio_wall6 = findViewById(R.id.radio_wall6);

		// Static fields outlive the activity, so the pending door choice is reset to the first
		// door on every creation.
		selected_gecici_kapi = 0;
		// Must run after the door radios are found above, because it makes the first door_number
		// radios visible.
		dosyadan_veri_oku();

		tablo = findViewById(R.id.tablo);
		tablo2 = findViewById(R.id.tablo2);

		door_button = findViewById(R.id.kapi_button);
		// Redraws the door grid on each open, so it reflects the current selected_view.
		door_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				door_layout.setVisibility(View.VISIBLE);
				menu_layout.setVisibility(View.INVISIBLE);
				main_panel.setBackgroundResource(R.drawable.background_1);
				kapilari_goster();
			}
		});

		mickey1_button = findViewById(R.id.fare1_button);
		mickey1_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				path_layout.setVisibility(View.VISIBLE);
				menu_layout.setVisibility(View.INVISIBLE);
				// Order matters: the mouse grid is drawn right after MickeyPath.yol, and
				// kapi_string reads end_x and end_y, so it runs after
				// ShortsPath.en_kisa_fonksiyon.
				MickeyPath.yol(1, 2, 3);
				fare_yol_ekranda_goster();
				ShortsPath.en_kisa_fonksiyon();
				kapi_string();
				main_panel.setBackgroundResource(R.drawable.background_1);
			}
		});

		mickey2_button = findViewById(R.id.fare2_button);
		mickey2_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				path_layout.setVisibility(View.VISIBLE);
				menu_layout.setVisibility(View.INVISIBLE);
				// Same sequence as the first mouse button, with the three arguments in another
				// order.
				MickeyPath.yol(2, 1, 3);
				fare_yol_ekranda_goster();
				ShortsPath.en_kisa_fonksiyon();
				kapi_string();
				main_panel.setBackgroundResource(R.drawable.background_1);
			}
		});

		mickey3_button = findViewById(R.id.fare3_button);
		mickey3_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				path_layout.setVisibility(View.VISIBLE);
				menu_layout.setVisibility(View.INVISIBLE);
				MickeyPath.yol(3, 1, 2);
				fare_yol_ekranda_goster();
				ShortsPath.en_kisa_fonksiyon();
				kapi_string();
				main_panel.setBackgroundResource(R.drawable.background_1);
			}
		});

		view_button = findViewById(R.id.gorunum_button);
		view_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				view_layout.setVisibility(View.VISIBLE);
				menu_layout.setVisibility(View.INVISIBLE);
				main_panel.setBackgroundResource(R.drawable.background_1);
			}
		});

		exit_button = findViewById(R.id.cikis_button);
		exit_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Brings up the home screen through a HOME intent instead of finishing, so this
				// activity stays in the background.
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});

		change_tbutton = findViewById(R.id.change_tbutton);
		change_tbutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Checked shows the short_dizi grid and unchecked shows the mouse_dizi grid, both
				// in tablo2.
				if (change_tbutton.isChecked())
					en_kisa_yol_ekranda_goster();
				else
					fare_yol_ekranda_goster();
			}
		});

		door_ok_button = findViewById(R.id.door_ok_button);
		door_ok_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				door_layout.setVisibility(View.INVISIBLE);
				menu_layout.setVisibility(View.VISIBLE);
				// Commits the radio choice; until this runs, kapi_string still uses the previous
				// selected_door.
				selected_door = selected_gecici_kapi;

				mickey1_button.setEnabled(true);
				mickey2_button.setEnabled(true);
				mickey3_button.setEnabled(true);
				main_panel.setBackgroundResource(R.drawable.background_1);
			}
		});

		path_back_button = findViewById(R.id.path_back_button);
		path_back_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				path_layout.setVisibility(View.INVISIBLE);
				menu_layout.setVisibility(View.VISIBLE);
				// Unchecking keeps the toggle in step with the mouse grid that every mouse button
				// draws first.
				change_tbutton.setChecked(false);
				main_panel.setBackgroundResource(R.drawable.background_1);
			}
		});

		view_ok_button = findViewById(R.id.view_ok_button);
		view_ok_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				view_layout.setVisibility(View.INVISIBLE);
				menu_layout.setVisibility(View.VISIBLE);
				// The first checked wall radio wins; if none is checked, selected_view keeps its
				// previous value, starting at 1.
				if (radio_wall1.isChecked())
					selected_view = 1;
				else if (radio_wall2.isChecked())
					selected_view = 2;
				else if (radio_wall3.isChecked())
					selected_view = 3;
				else if (radio_wall4.isChecked())
					selected_view = 4;
				else if (radio_wall5.isChecked())
					selected_view = 5;
				else if (radio_wall6.isChecked())
					selected_view = 6;

				main_panel.setBackgroundResource(R.drawable.background_1);
			}
		});
	}

	/**
	 * Turns door index 0 to 9 into letters A to J: doorg_metin for the confirmed start door and
	 * doorc_metin for the door at end_x, end_y. For example, selected_door 2 gives "C".
	 */
	private void kapi_string() {
		if (selected_door == 0)
			doorg_metin = "A";
		else if (selected_door == 1)
			doorg_metin = "B";
		else if (selected_door == 2)
			doorg_metin = "C";
		else if (selected_door == 3)
			doorg_metin = "D";
		else if (selected_door == 4)
			doorg_metin = "E";
		else if (selected_door == 5)
			doorg_metin = "F";
		else if (selected_door == 6)
			doorg_metin = "G";
		else if (selected_door == 7)
			doorg_metin = "H";
		else if (selected_door == 8)
			doorg_metin = "I";
		else if (selected_door == 9)
			doorg_metin = "J";
		// If no door matches end_x, end_y, doorc_metin keeps whatever value it had before.
		for (int k = 0; k < door_number; k++) {
			if (end_x == doors_x[k] && end_y == doors_y[k]) {
				if (k == 0)
					doorc_metin = "A";
				else if (k == 1)
					doorc_metin = "B";
				else if (k == 2)
					doorc_metin = "C";
				else if (k == 3)
					doorc_metin = "D";
				else if (k == 4)
					doorc_metin = "E";
				else if (k == 5)
					doorc_metin = "F";
				else if (k == 6)
					doorc_metin = "G";
				else if (k == 7)
					doorc_metin = "H";
				else if (k == 8)
					doorc_metin = "I";
				else if (k == 9)
					doorc_metin = "J";
			}
		}
	}

	/**
	 * Draws mouse_dizi into tablo2, clearing the old rows first so that repeated clicks do not
	 * stack copies of the grid.
	 */
	private void fare_yol_ekranda_goster() {
		tablo2.removeAllViews();
		map = new Image[satir_sayisi][sutun_sayisi];
		boolean kapi_durumu = true;
		int ta, tb;
		for (ta = 0; ta < satir_sayisi; ta++) {
			for (tb = 0; tb < sutun_sayisi; tb++) {
				map[ta][tb] = new Image(this);
				// A cell matching a door's coordinates gets kapilar(k) with that door's index; the
				// flag then skips the grid-value drawing and is reset for the next cell.
				for (int k = 0; k < door_number; k++) {
					if (doors_x[k] == ta && doors_y[k] == tb) {
						map[ta][tb].kapilar(k);
						kapi_durumu = false;
					}
				}
				if (kapi_durumu == true)
					map[ta][tb].fareler(mouse_dizi[ta][tb], selected_view);
				kapi_durumu = true;
			}
		}
		for (ta = 0; ta < satir_sayisi; ta++) {
			TableRow tablo_satiri = new TableRow(this);
			// Each row is given a width of 31 * (26 - 2) = 744 px and a height of 31 px, and each
			// cell is sized 31 by 31 with 3 px padding.
			tablo_satiri.setLayoutParams(new TableRow.LayoutParams(
					(map_lenght + map_bosluk * 2) * (sutun_sayisi - 2),
					map_lenght + map_bosluk * 2));

			for (tb = 0; tb < sutun_sayisi; tb++) {
				map[ta][tb].setLayoutParams(new TableRow.LayoutParams(map_lenght
						+ map_bosluk * 2, map_lenght + map_bosluk * 2));
				map[ta][tb].setPadding(map_bosluk, map_bosluk, map_bosluk,
						map_bosluk);
				tablo_satiri.addView(map[ta][tb]);
			}
			tablo2.addView(tablo_satiri, new TableLayout.LayoutParams(
					(map_lenght + map_bosluk * 2) * (sutun_sayisi - 2),
					map_lenght + map_bosluk * 2));
		}
	}

	/**
	 * Reads the whole resource as text and parses one digit per cell; Character.getNumericValue
	 * maps '0' to '9' to 0 to 9.
	 */
	private void dosyadan_veri_oku() {
		int dosya_len, alt_satir = 0;
		byte[] dosya_buffer;
		String cekilen_veri = "";
		try {
			InputStream dosya_stream = getResources().openRawResource(
					R.drawable.benioku);
			// available() is used as the full length, and one read() call fills the buffer.
			dosya_len = dosya_stream.available();
			dosya_buffer = new byte[dosya_len];
			dosya_stream.read(dosya_buffer);
			dosya_stream.close();
			cekilen_veri = new String(dosya_buffer);
		} catch (IOException e) {
		}
		int k, l;
		for (k = 0; k < satir_sayisi; k++) {
			for (l = 0; l < sutun_sayisi; l++) {
				// Each stored row takes 26 characters plus the 2 skipped after it, so cell (k, l)
				// sits at 28k + l; for example, (2, 5) is at 61.
				data[k][l] = Character.getNumericValue(cekilen_veri
						.charAt(sutun_sayisi * k + l + alt_satir));
			}
			// skip the two line-break characters after each row
			alt_satir = alt_satir + 2;
		}
		// Doors are numbered counterclockwise, skipping the four corners: left column top to
		// bottom (code 3), bottom row left to right (2), right column bottom to top (1), then top
		// row right to left (4).
		door_number = 0;
		// On the left edge, rows 1 to 13 are scanned, so a 0 at (4, 0) becomes the next door with
		// direction 3.
		for (k = 1; k < satir_sayisi - 1; k++) {
			if (data[k][0] == 0) {
				doors_x[door_number] = k;
				doors_y[door_number] = 0;
				doors_yon[door_number] = 3;
				door_number++;
			}
		}
		// Bottom row, columns 1 to 24.
		for (k = 1; k < sutun_sayisi - 1; k++) {
			if (data[satir_sayisi - 1][k] == 0) {
				doors_x[door_number] = satir_sayisi - 1;
				doors_y[door_number] = k;
				doors_yon[door_number] = 2;
				door_number++;
			}
		}
		// Right column scanned upward, rows 13 down to 1.
		for (k = satir_sayisi - 2; k > 0; k--) {
			if (data[k][sutun_sayisi - 1] == 0) {
				doors_x[door_number] = k;
				doors_y[door_number] = sutun_sayisi - 1;
				doors_yon[door_number] = 1;
				door_number++;
			}
		}
		// Top row scanned leftward, columns 24 down to 1.
		for (k = sutun_sayisi - 2; k > 0; k--) {
			if (data[0][k] == 0) {
				doors_x[door_number] = 0;
				doors_y[door_number] = k;
				doors_yon[door_number] = 4;
				door_number++;
			}
		}

		// Shows one radio per door found, so radio k stands for doors_x[k], doors_y[k].
		if (door_number > 0)
			door_radio0.setVisibility(View.VISIBLE);
		if (door_number > 1)
			door_radio1.setVisibility(View.VISIBLE);
		if (door_number > 2)
			door_radio2.setVisibility(View.VISIBLE);
		if (door_number > 3)
			door_radio3.setVisibility(View.VISIBLE);
		if (door_number > 4)
			door_radio4.setVisibility(View.VISIBLE);
		if (door_number > 5)
			door_radio5.setVisibility(View.VISIBLE);
		if (door_number > 6)
			door_radio6.setVisibility(View.VISIBLE);
		if (door_number > 7)
			door_radio7.setVisibility(View.VISIBLE);
		if (door_number > 8)
			door_radio8.setVisibility(View.VISIBLE);
		if (door_number > 9)
			door_radio9.setVisibility(View.VISIBLE);
	}

	/**
	 * Receives the clicked door radio and records its index; when it becomes checked, all the
	 * other door radios are unchecked, so only one stays checked.
	 */
	public void kapi_radio_buton_tiklama(View view) {
		boolean checked = ((RadioButton) view).isChecked();
		switch (view.getId()) {
		case R.id.door_radio0:
			if (checked)
				radio_button_ac(0);
			// Set whether or not the radio ended up checked, so the last radio clicked decides the
			// pending door.
			selected_gecici_kapi = 0;
			break;
		case R.id.door_radio1:
			if (checked)
				radio_button_ac(1);
			selected_gecici_kapi = 1;
			break;
		case R.id.door_radio2:
			if (checked)
				radio_button_ac(2);
			selected_gecici_kapi = 2;
			break;
		case R.id.door_radio3:
			if (checked)
				radio_button_ac(3);
			selected_gecici_kapi = 3;
			break;
		case R.id.door_radio4:
			if (checked)
				radio_button_ac(4);
			selected_gecici_kapi = 4;
			break;
		case R.id.door_radio5:
			if (checked)
				radio_button_ac(5);
			selected_gecici_kapi = 5;
			break;
		case R.id.door_radio6:
			if (checked)
				radio_button_ac(6);
			selected_gecici_kapi = 6;
			break;
		case R.id.door_radio7:
			if (checked)
				radio_button_ac(7);
			selected_gecici_kapi = 7;
			break;
		case R.id.door_radio8:
			if (checked)
				radio_button_ac(8);
			selected_gecici_kapi = 8;
			break;
		case R.id.door_radio9:
			if (checked)
				radio_button_ac(9);
			selected_gecici_kapi = 9;
			break;
		}
	}

	/**
	 * Same cell building as fare_yol_ekranda_goster, but into tablo and from data through
	 * kapilar_resim, so door cells show their index over the raw maze.
	 */
	private void kapilari_goster() {
		tablo.removeAllViews();
		map = new Image[satir_sayisi][sutun_sayisi];
		boolean kapi_durumu = true;
		int ta, tb;
		for (ta = 0; ta < satir_sayisi; ta++) {
			for (tb = 0; tb < sutun_sayisi; tb++) {
				map[ta][tb] = new Image(this);
				for (int k = 0; k < door_number; k++) {
					if (doors_x[k] == ta && doors_y[k] == tb) {
						map[ta][tb].kapilar(k);
						kapi_durumu = false;
					}
				}
				if (kapi_durumu == true)
					map[ta][tb]
							.kapilar_resim(data[ta][tb], selected_view);
				kapi_durumu = true;
			}
		}
		for (ta = 0; ta < satir_sayisi; ta++) {
			TableRow tablo_satiri = new TableRow(this);
			tablo_satiri.setLayoutParams(new TableRow.LayoutParams(
					(map_lenght + map_bosluk * 2) * (sutun_sayisi - 2),
					map_lenght + map_bosluk * 2));
			for (tb = 0; tb < sutun_sayisi; tb++) {
				map[ta][tb].setLayoutParams(new TableRow.LayoutParams(map_lenght
						+ map_bosluk * 2, map_lenght + map_bosluk * 2));
				map[ta][tb].setPadding(map_bosluk, map_bosluk, map_bosluk,
						map_bosluk);
				tablo_satiri.addView(map[ta][tb]);
			}
			tablo.addView(tablo_satiri, new TableLayout.LayoutParams(
					(map_lenght + map_bosluk * 2) * (sutun_sayisi - 2),
					map_lenght + map_bosluk * 2));
		}
	}

	/**
	 * Unchecks every door radio except the one at index sec; for example, sec 3 leaves only
	 * door_radio3 untouched.
	 */
	private void radio_button_ac(int sec) {
		if (sec != 0)
			door_radio0.setChecked(false);
		if (sec != 1)
			door_radio1.setChecked(false);
		if (sec != 2)
			door_radio2.setChecked(false);
		if (sec != 3)
			door_radio3.setChecked(false);
		if (sec != 4)
			door_radio4.setChecked(false);
		if (sec != 5)
			door_radio5.setChecked(false);
		if (sec != 6)
			door_radio6.setChecked(false);
		if (sec != 7)
			door_radio7.setChecked(false);
		if (sec != 8)
			door_radio8.setChecked(false);
		if (sec != 9)
			door_radio9.setChecked(false);
	}

	/**
	 * Same layout as fare_yol_ekranda_goster in tablo2, filling non-door cells from short_dizi
	 * through en_kisa, and called only when the toggle is checked.
	 */
	private void en_kisa_yol_ekranda_goster() {
		tablo2.removeAllViews();
		map = new Image[satir_sayisi][sutun_sayisi];
		boolean kapi_durumu = true;
		int ta, tb;
		for (ta = 0; ta < satir_sayisi; ta++) {
			for (tb = 0; tb < sutun_sayisi; tb++) {
				map[ta][tb] = new Image(this);
				for (int k = 0; k < door_number; k++) {
					if (doors_x[k] == ta && doors_y[k] == tb) {
						map[ta][tb].kapilar(k);
						kapi_durumu = false;
					}
				}
				if (kapi_durumu == true)
					map[ta][tb].en_kisa(short_dizi[ta][tb], selected_view);
				kapi_durumu = true;
			}
		}
		for (ta = 0; ta < satir_sayisi; ta++) {
			TableRow tablo_satiri = new TableRow(this);
			tablo_satiri.setLayoutParams(new TableRow.LayoutParams(
					(map_lenght + map_bosluk * 2) * (sutun_sayisi - 2),
					map_lenght + map_bosluk * 2));

			for (tb = 0; tb < sutun_sayisi; tb++) {
				map[ta][tb].setLayoutParams(new TableRow.LayoutParams(map_lenght
						+ map_bosluk * 2, map_lenght + map_bosluk * 2));
				map[ta][tb].setPadding(map_bosluk, map_bosluk, map_bosluk,
						map_bosluk);
				tablo_satiri.addView(map[ta][tb]);
			}
			tablo2.addView(tablo_satiri, new TableLayout.LayoutParams(
					(map_lenght + map_bosluk * 2) * (sutun_sayisi - 2),
					map_lenght + map_bosluk * 2));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.ana_panel, menu);
		return true;
	}

}
