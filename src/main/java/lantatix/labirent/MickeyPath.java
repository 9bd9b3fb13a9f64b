package lantatix.labirent;

/**
 * Walks the maze from the selected door by a left/forward/right preference order, backtracking to
 * the last stored junction on a dead end; all state is static and set afresh by each call.
 */
public class MickeyPath {
    static int satir_s;
    static int sutun_s;
    static int x, y, durum;
    /**
     * Holds the three turn codes given to yol: 1 = left, 2 = forward, 3 = right, tried in array
     * order.
     */
    static int [] preference = new int[3];

    static int [] tercih_x = new int[3];
    static int [] tercih_y = new int[3];
    static int [] tercih_durum = new int[3];

    /**
     * Junction stack of positions and headings, indexed by bellek_sayisi; -1 means empty, and more
     * than 200 pushes overflow it.
     */
    static int [] bellek_x = new int[200];
    static int [] bellek_y = new int[200];
    static int [] bellek_durum = new int[200];

    static int bellek_sayisi = -1;

    static int son_noktax;
    static int son_noktay;

    static int data[][];
    static int gidilen[][];
    /**
     * One trail layer per junction depth: layer bellek_sayisi + 1 marks with 3 the cells walked
     * since the newest junction.
     */
    static int gecici[][][];
    static int iz[][];


    /* Mickey yolu fonksiyonu */
    public static void yol(int tercih1 , int tercih2 , int  tercih3)
    {
        boolean geri_donum;
        satir_s = Main.satir_sayisi; //satır sayısı alınıyor
        sutun_s = Main.sutun_sayisi; //sütun sayısı alınıyor

        preference[0] = tercih1;
        preference[1] = tercih2;
        preference[2] = tercih3;

        // Headings are 1 = right, 2 = down, 3 = left, 4 = up; x indexes rows and y indexes
        // columns.
        data = new int[satir_s][sutun_s];
        gidilen = new int [satir_s][sutun_s];
        gecici = new int[bellek_x.length + 1][satir_s][sutun_s];
        iz = new int [satir_s][sutun_s];
        bellek_sayisi = -1;

        /* data ve gidilen dizileri Main.data ile dolduruluyor, iz sıfırlanıyor */
        for (int i = 0; i < satir_s; i++)
        {
            for (int j = 0; j < sutun_s; j++)
            {
                data[i][j] = Main.data[i][j];
                gidilen[i][j] = data[i][j];
                iz[i][j] = 0;
            }
        }

        /* geçici veriler sıfırlanıyor */
        for (int z = 0; z < gecici.length; z++) {

            for (int i = 0; i < satir_s; i++) {
                for (int j = 0; j < sutun_s; j++) {

                    gecici[z][i][j] = 0;
                }
            }
        }

        x = Main.doors_x[Main.selected_door];
        y = Main.doors_y[Main.selected_door];
        durum = Main.doors_yon[Main.selected_door];

        /* yol aramakta */
        while (true)
        {
            geri_donum = true;
            if (durum == 1) // yol sağda
            {
                // Arguments are the left, forward and right cells relative to the heading, then
                // the heading each of those moves leaves behind.
                if (ilerle(x + 1, x , x-1 , y , y- 1 , y , 4 , 1 , 2) == 0)
                {
                    // No free neighbour; without a stored junction the search stops.
                    if (cikmaz_sokak()== 0)
                        break;
                    // A backtrack jumped to a stored junction, so it must not be pushed again as a
                    // new one.
                    geri_donum = false;
                }

            } else if (durum == 2) //yol  altta
            {
                if (ilerle(x , x - 1 , x , y-1, y , y + 1 , 1 , 2 , 3) == 0)
                {
                    if (cikmaz_sokak() == 0)
                        break;
                    geri_donum = false;
                }

            } else if (durum == 3) // yol solda
            {
                if (ilerle(x-1 , x , x + 1 , y , y + 1 , y , 2 , 3 , 4)==0)
                {
                    if (cikmaz_sokak() == 0)
                        break;
                    geri_donum = false;
                }
            } else if (durum == 4) //yol üstte
            {
                if (ilerle(x , x + 1 , x , y + 1 , y , y - 1 , 3 , 4 , 1)==0)
                {
                    if (cikmaz_sokak() == 0)
                        break;
                    geri_donum = false;
                }

            }
            // Checked after each step, so reaching any border cell ends the search and records it
            // as the exit.
            if (cikis_kontrol() == 0)
                break;

            if (geri_donum)
                yol_ayrimi();
        }
        /* iz dizisindeki 3 ler gidilen dizisine kopyalanıyor */
        for (int i = 0; i < satir_s; i++)
        {
            for (int j = 0; j < sutun_s; j++)
            {

                if (iz[i][j] == 3)
                    gidilen[i][j] = 3;
            }
        }
        /* sonuç Main e aktarılıyor ve yoldaki hücreler sayılıyor */
        int sayi = 0;
        for (int i = 0; i < satir_s; i++)
        {
            for (int j = 0; j < sutun_s; j++)
            {
                Main.mouse_dizi[i][j] = gidilen[i][j];
                if (gidilen[i][j] == 2 || gidilen[i][j] == 3)
                    sayi++;
            }
        }
        // The + 1 counts the starting door cell, which ilerle never marks as 2.
        Main.mouse_number = sayi + 1 ;
    }



    /**
     * A cell with more than two open neighbours counts as a junction; the entry cell is one of
     * them, so at least two ways remain.
     */
    private static void yol_ayrimi()
    {
        int yol_sayisi = 0;
        // Reads all four neighbours, so x and y must not lie on the border; cikis_kontrol stops
        // the loop before that can happen.
        if (data[x + 1][y] == 0) {
            yol_sayisi++;
        }
        if (data[x - 1][y] == 0) {
            yol_sayisi++;
        }
        if (data[x][y + 1] == 0) {
            yol_sayisi++;
        }
        if (data[x][y - 1] == 0) {
            yol_sayisi++;
        }
        if (yol_sayisi > 2) // ikiden fazla açık yol varsa yol ayrımı
        {
            // bellek_sayisi++ ile bellek değerlerini artır ve ilgili değerleri ata
            bellek_sayisi++;
            bellek_x[bellek_sayisi] = x;
            bellek_y[bellek_sayisi] = y;
            bellek_durum[bellek_sayisi] = durum;
        }
    }


    /* Mickey labirentten çıkmış mı kontrolü */

    private static int cikis_kontrol()
    {
        int degisim;
        if (x == satir_s - 1 || x == 0 ||y == 0|| y == sutun_s - 1)
        {
            degisim = 0;
            Main.end_x = x; /* Çıkış bulduğunu labirent main e bildiriyor */
            Main.end_y = y;
        } else
            degisim = 1;
        return degisim;
    }

    private static int  cikmaz_sokak()
    {
        int degisim = 0;

        if (bellek_sayisi >= 0) //bellekteki son yol ayrımına geri dönülüyor
        {
            // Already standing on the newest junction means its branches are used up, so it is
            // popped and the previous one restored; with none before it the walker stays, and the
            // next dead end ends the search.
            if (bellek_x[bellek_sayisi] == x && bellek_y[bellek_sayisi] == y)
            {
                if (bellek_sayisi > 0) {
                    x = bellek_x[bellek_sayisi - 1];
                    y = bellek_y[bellek_sayisi - 1];
                    durum = bellek_durum[bellek_sayisi - 1];
                }
                for (int z = 0; z < satir_s; z++) {
                    for (int w = 0; w < sutun_s; w++) {
                        // Cells of the abandoned branch move from the trail layer into iz as 3 and
                        // the layer is cleared for reuse.
                        if (gecici[bellek_sayisi][z][w] == 3) {
                            iz[z][w] = 3;
                            gecici[bellek_sayisi][z][w] = 0;
                        }
                    }
                }

                bellek_sayisi--;
            } else
            {
                // Otherwise the walker jumps back to the newest junction and keeps it on the stack
                // for its remaining branches.
                x = bellek_x[bellek_sayisi];
                y = bellek_y[bellek_sayisi];
                durum = bellek_durum[bellek_sayisi];
                for (int z = 0; z < satir_s; z++) {
                    for (int w = 0; w < sutun_s; w++) {
                        if (gecici[bellek_sayisi + 1][z][w] == 3) {
                            iz[z][w] = 3;
                            gecici[bellek_sayisi + 1][z][w] = 0;
                        }
                    }
                }
            }
            degisim = 1;
        }

        return degisim; //geri dönüş yapabilir
    }

    /**
     * Returns 1 after moving to the first preferred free cell not yet marked 2, otherwise 0 with
     * position unchanged.
     */
    private static int ilerle(int solx , int ilerix , int sagx , int soly , int ileriy , int sagy , int sold , int ilerid , int sagd)
    {
        for (int n = 0; n < 3; n++)
        {
            if (preference[n] == 1)
            {
                tercih_x[n] = solx;
                tercih_y[n] = soly;
                tercih_durum[n] = sold;

            } else if (preference[n] == 2)
            {
                tercih_x[n] = ilerix;
                tercih_y[n] = ileriy;
                tercih_durum[n] = ilerid;
            } else if (preference[n] == 3)
            {
                tercih_x[n] = sagx;
                tercih_y[n] = sagy;
                tercih_durum[n] = sagd;
            }
        }

        boolean iceri = false;
        int tercih = 0;

        while(tercih < 3)
        {
            //tercih dizisi kullanılarak ikinci hareket_dizisine yollar koyuluyor ( labirent dizisinin kopyası gibi )

            if (data[tercih_x[tercih]][tercih_y[tercih]] == 0 && gidilen[tercih_x[tercih]][tercih_y[tercih]]!=2)
            {
                    gidilen[tercih_x[tercih]][tercih_y[tercih]] = 2;
                    x = tercih_x[tercih];
                    y = tercih_y[tercih];
                    durum = tercih_durum[tercih];
                    // Logged in the current junction's layer so a later backtrack can move it into
                    // iz.
                    gecici[bellek_sayisi + 1][tercih_x[tercih]][tercih_y[tercih]] = 3;
                    iceri = true;
                    break;

            }
            tercih++;

        }
        return (iceri ? 1 : 0);
    }

}
