package lantatix.labirent;

/**
 * Finds the shortest path by exhaustive depth-first search over every simple path, so run time
 * grows very fast with open area.
 */
public class ShortsPath {

	static int[][] data;
	/*
	 * 0 = gidilebilir bloklar . 1= engeller
	 */
	static int start_satiri;
	static int start_sutunu;
	static int end_satiri;
	static int end_sutunu;
	static int satir_sayisi;
	static int sutun_sayisi;

	static int en_kisa_dizi[];
	static int en_kisa_uzunluk;

	boolean beenhere(int satir, int sutun, int[] yol_u, int uzunluk_u) {
		// yol_u dizisinde şu an ki sütun ve satırı arayan fonksiyon
		boolean bulundu = false;
		// A cell is stored as one int, row * column count + column; with 5 columns, (2, 3) becomes
		// 13.
		int hedef = sutun_sayisi * satir + sutun;

		for (int i = 0; i < uzunluk_u; i++) {
			if (yol_u[i] == hedef) {
				bulundu = true;
				break;
			}
		}
		return bulundu;
	}

	public void en_kisa_yol_goster(int[] yolum, int mylength) {
		/*
		 * 0 = yol üzerindeki hücreler 1= engeller 2= başlangıç noktası 3= bitiş
		 * noktası 4 = yol dışındaki hücreler
		 */
		// parametreyle gelen yol dizisini data dizisine ekleyerek en kısa yolu
		// gösteren fonksiyon.
		for (int i = 0; i < satir_sayisi; i++) {
			for (int j = 0; j < sutun_sayisi; j++) {
				if (data[i][j] == 1) {
					// hücre engel ise 1
					Main.short_dizi[i][j] = 1;
				} else if (i == start_satiri && j == start_sutunu) {
					// hücre başlangıç noktasıysa 2
					Main.short_dizi[i][j] = 2;
				} else if (i == end_satiri && j == end_sutunu) {
					// hücre bitiş noktasıysa 3
					Main.short_dizi[i][j] = 3;
				} else if (beenhere(i, j, yolum, mylength)) {
					// hücre yolun üzerindeyse 0
					Main.short_dizi[i][j] = 0;
				} else {
					// hücre en kısa yolun dışında ise 4
					Main.short_dizi[i][j] = 4;
				}
			}
		}
	}

	public void yol_bul(int satir, int sutun, int[] yol_u, int uzunluk_u) {
		// Bounds are checked before data is read, and cells already on this path are skipped so no
		// path loops.
		if (satir < 0 || sutun < 0 || satir >= satir_sayisi || sutun >= sutun_sayisi || data[satir][sutun] == 1
				|| beenhere(satir, sutun, yol_u, uzunluk_u))
			return; // hücre dışarıdaysa veya engelse , önceden gidilmişse
					// böyle koordinatta çalışılmayacak
		// yol bulma fonksiyonu. Rekürsif olarak çalışıyor.
		int[] yolum = new int[uzunluk_u + 1];
		// A fresh copy per call keeps sibling branches from seeing each other's cells.
		System.arraycopy(yol_u, 0, yolum, 0, uzunluk_u);
		int uzunluk_u1 = uzunluk_u + 1;
		yolum[uzunluk_u] = sutun_sayisi * satir + sutun;
		if (satir == end_satiri && sutun == end_sutunu) {
			// hedef bulunuyor
			en_kisa_yol_goster(yolum, uzunluk_u1);
			// With <= a later path of equal length replaces the earlier one.
			if (uzunluk_u1 <= en_kisa_uzunluk) {
				en_kisa_uzunluk = uzunluk_u1;
				System.arraycopy(yolum, 0, en_kisa_dizi, 0, uzunluk_u1);
			}
		} else {
			// en üst, sol, sağ ve en alt koordinatlara gidiyor
			yol_bul(satir - 1, sutun, yolum, uzunluk_u1);
			yol_bul(satir, sutun - 1, yolum, uzunluk_u1);
			yol_bul(satir, sutun + 1, yolum, uzunluk_u1);
			yol_bul(satir + 1, sutun, yolum, uzunluk_u1);
		}
	}

	public static void en_kisa_fonksiyon() {
		start_satiri = Main.doors_x[Main.selected_door];
		start_sutunu = Main.doors_y[Main.selected_door];
		end_satiri = Main.end_x;
		end_sutunu = Main.end_y;

		satir_sayisi = Main.satir_sayisi;
		sutun_sayisi = Main.sutun_sayisi;
		en_kisa_dizi = new int[satir_sayisi * sutun_sayisi];

		data = new int[satir_sayisi][sutun_sayisi];

		for (int i = 0; i < satir_sayisi; i++) {
			for (int j = 0; j < sutun_sayisi; j++) {
				data[i][j] = Main.data[i][j];
			}
		}

		ShortsPath labirent = new ShortsPath();
		int[] yol_u = new int[satir_sayisi * sutun_sayisi];

		for (int i = 0; i < satir_sayisi * sutun_sayisi; i++) {
			en_kisa_dizi[i] = -1;
			yol_u[i] = -1;
		}

		// One more than the cell count means no path found; if the end is unreachable this value
		// is what short_number receives.
		en_kisa_uzunluk = satir_sayisi * sutun_sayisi + 1;
		int uzunluk_u = 0;

		labirent.yol_bul(start_satiri, start_sutunu, yol_u, uzunluk_u);

		Main.short_number = en_kisa_uzunluk;
		// When no path was found this marks every free cell except start and end as 4.
		labirent.en_kisa_yol_goster(en_kisa_dizi, Math.min(en_kisa_uzunluk, en_kisa_dizi.length));

	}

}
