/*
 * A Button subclass that serves as one cell of a grid, whose background and label are set from
 * integer codes passed in by the caller. Each setter handles one way of reading a cell code: a
 * picture counter, a lettered door label, a wall-or-empty cell, a shortest-path view, and a view
 * with two picture codes. Wall images are chosen by a style number from 1 to 6, and any style
 * outside that range leaves the background as it was.
 */
package lantatix.labirent;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;

public class Image extends Button {
	/**
	 * Static, so every Image instance shares one counter and advances it in call order, across all
	 * cells.
	 */
	static int resim_sayaci = 0;

	public Image(Context context) {
		super(context);
	}

	public void resim_belirle() {
		// The counter modulo 4 selects the branch: for example, the fifth call sees 4, so 4 % 4 =
		// 0 takes the first branch.
		if (resim_sayaci % 4 == 0) {
			setBackgroundResource(R.drawable.pic1);

		} else if (resim_sayaci % 4 == 1) {
			setBackgroundResource(R.drawable.pic1);

		} else if (resim_sayaci % 4 == 2) {
			setBackgroundResource(R.drawable.pic1);

		} else if (resim_sayaci % 4 == 3) {
			setBackgroundResource(R.drawable.pic1);

		}
		// The counter is never reset; after Integer.MAX_VALUE calls it overflows to a negative
		// value and resim_sayaci % 4 becomes negative, so none of the branches match.
		resim_sayaci++;

	}

	/**
	 * Clears the background and shows the door number as a bold, centred letter, so 0 becomes A
	 * and 9 becomes J.
	 */
	public void kapilar(int kapi_numarasi) {
		setBackgroundResource(R.drawable.bos);
		this.setTextSize(16);
		this.setGravity(Gravity.CENTER);
		// A number outside 0 to 9 matches no case, so the button keeps its previous text while
		// still being restyled.
		switch (kapi_numarasi) {
		case 0:
			this.setText("A");
			break;

		case 1:
			this.setText("B");
			break;

		case 2:
			this.setText("C");
			break;

		case 3:
			this.setText("D");
			break;
		case 4:
			this.setText("E");
			break;

		case 5:
			this.setText("F");
			break;

		case 6:
			this.setText("G");
			break;

		case 7:
			this.setText("H");
			break;
		case 8:
			this.setText("I");
			break;

		case 9:
			this.setText("J");
			break;

		}

		this.setTypeface(null, Typeface.BOLD);

	}

	/**
	 * Code 0 gives the empty cell and code 1 gives a wall in the chosen style; any other code
	 * leaves the background unchanged.
	 */
	public void kapilar_resim(int i, int secilen_gorunum) {
		if (i == 0) {
			setBackgroundResource(R.drawable.bos);
		} else if (i == 1) {
			if (secilen_gorunum == 1) {
				
				setBackgroundResource(R.drawable.wall1);

			} else if (secilen_gorunum == 2) {
				setBackgroundResource(R.drawable.wall2);
			} else if (secilen_gorunum == 3) {
				setBackgroundResource(R.drawable.wall3);
			} else if (secilen_gorunum == 4) {
				setBackgroundResource(R.drawable.wall4);
			} else if (secilen_gorunum == 5) {
				setBackgroundResource(R.drawable.wall5);
			} else if (secilen_gorunum == 6) {
				setBackgroundResource(R.drawable.wall6);
			}

		}
	}

	/**
	 * Code 4 gives the empty image, 1 a styled wall and 0 the picture, while 2 and 3 deliberately
	 * leave the current background in place.
	 */
	public void en_kisa(int i, int secilen_gorunum) {
		if (i == 4) {

			setBackgroundResource(R.drawable.bos);

		} else if (i == 1) {
			if (secilen_gorunum == 1) {
				setBackgroundResource(R.drawable.wall1);

			} else if (secilen_gorunum == 2) {
				setBackgroundResource(R.drawable.wall2);
			} else if (secilen_gorunum == 3) {
				setBackgroundResource(R.drawable.wall3);
			} else if (secilen_gorunum == 4) {
				setBackgroundResource(R.drawable.wall4);
			} else if (secilen_gorunum == 5) {
				setBackgroundResource(R.drawable.wall5);
			} else if (secilen_gorunum == 6) {
				setBackgroundResource(R.drawable.wall6);
			}
		} else if (i == 2 || i == 3) {

		}

		else if (i == 0) {
			setBackgroundResource(R.drawable.pic1);

		}

	}

	/**
	 * Codes 2 and 3 both show the picture, 1 a styled wall and 0 the empty image; other codes
	 * change nothing.
	 */
	public void fareler(int i, int secilen_gorunum) {

		if (i == 2) {

			setBackgroundResource(R.drawable.pic1);

		} else if (i == 1) {
			if (secilen_gorunum == 1) {
				
				setBackgroundResource(R.drawable.wall1);
				

			} else if (secilen_gorunum == 2) {
				setBackgroundResource(R.drawable.wall2);
			} else if (secilen_gorunum == 3) {
				setBackgroundResource(R.drawable.wall3);
			} else if (secilen_gorunum == 4) {
				setBackgroundResource(R.drawable.wall4);
			} else if (secilen_gorunum == 5) {
				setBackgroundResource(R.drawable.wall5);
			} else if (secilen_gorunum == 6) {
				setBackgroundResource(R.drawable.wall6);
			}
		} else if (i == 3) {

			setBackgroundResource(R.drawable.pic1);

		}

		else if (i == 0) {
			setBackgroundResource(R.drawable.bos);
		}

	}

}
