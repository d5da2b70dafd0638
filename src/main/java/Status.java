/*
 * Keeps the level and lives counters plus the screen width w and height h. It draws from
 * caller-supplied images: a level banner with a two-digit number, a three-item menu, a game-over
 * image and an in-game status line. Digits are picked from chars by their value, so chars must
 * hold 0 to 9 in order.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Status {
    private int level, lives, h, w;

    public Status(int w, int h, int lives, int level) {
        this.h = h;
        this.w = w;
        this.lives = lives;
        this.level = level;
    }

    public int getLevel() {
        return this.level;
    }

    public int getLives() {
        return this.lives;
    }

    public void incLevel() {
        this.level++;
    }

    public void decLives() {
        lives--;
    }

    public void setLives(int x) {
        lives = x;
    }

    public void resetLevel() {
        this.level = 0;
    }

    public void drawLevel(Graphics gr, Image main, Image[] chars) {
        String l_tmp = Integer.toString(level);
        // The banner is centred horizontally with its bottom edge on the vertical centre, and the
        // digits go just below it.
        gr.drawImage(main, w / 2, h / 2 - main.getHeight(), Graphics.HCENTER | Graphics.TOP);

        // A single digit gets a leading zero, so level 7 draws chars[0] then chars[7]. Otherwise
        // the first two decimal digits are drawn, so 12 gives chars[1] and chars[2], and values
        // over 99 lose their last digit.
        if (l_tmp.length() == 1) {
            gr.drawImage(chars[0], w / 2 - chars[0].getWidth(), h / 2 + chars[0].getHeight() / 2, Graphics.TOP | Graphics.LEFT);
            gr.drawImage(chars[level], w / 2, h / 2 + chars[0].getHeight() / 2, Graphics.TOP | Graphics.LEFT);
        } else {
            int x1 = Integer.parseInt(l_tmp.substring(0,1));
            int x2 = Integer.parseInt(l_tmp.substring(1,2));
            gr.drawImage(chars[x1], w / 2 - chars[0].getWidth(), h / 2 + chars[0].getHeight() / 2, Graphics.TOP | Graphics.LEFT);
            gr.drawImage(chars[x2], w / 2, h / 2 + chars[0].getHeight() / 2, Graphics.TOP | Graphics.LEFT);

        }
    }

    public void drawOptions(Graphics gr, Image[] c, int option) {
        // Rows sit one, two and three c[1] heights above the bottom. Option 1 to 3 swaps in c[4]
        // to c[6] for its row, so option 2 draws c[1], c[5], c[3], and any other value highlights
        // no row.
        if (option == 1) gr.drawImage(c[4], w / 2 - c[1].getWidth() / 2, h - c[1].getHeight() * 3, Graphics.TOP | Graphics.LEFT);
        else gr.drawImage(c[1], w / 2 - c[1].getWidth() / 2, h - c[1].getHeight() * 3, Graphics.TOP | Graphics.LEFT);

        if (option == 2) gr.drawImage(c[5], w / 2 - c[1].getWidth() / 2, h - c[1].getHeight() * 2, Graphics.TOP | Graphics.LEFT);
        else gr.drawImage(c[2], w / 2 - c[1].getWidth() / 2, h - c[1].getHeight() * 2, Graphics.TOP | Graphics.LEFT);

        if (option == 3) gr.drawImage(c[6], w / 2 - c[1].getWidth() / 2, h - c[1].getHeight() * 1, Graphics.TOP | Graphics.LEFT);
        else gr.drawImage(c[3], w / 2 - c[1].getWidth() / 2, h - c[1].getHeight() * 1, Graphics.TOP | Graphics.LEFT);
    }

    public void drawGameOver(Graphics gr, Image main) {
        gr.drawImage(main, w / 2, 0, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Uses the lives and level parameters, not the fields. heart is never drawn; its size only
     * places the level digits near the left edge and the lives digits near the right, e.g. lives 3
     * splits into 0 and 3.
     */
    public void drawGameStatus(Graphics gr, Image[] chars, Image heart, Image main, int lives, int level) {
        int d1p, d2p, d1l, d2l;

        if (level <= 9) {
            d1l = 0;
            d2l = level;
        } else {
            String x = Integer.toString(level);
            d1l = Integer.parseInt(x.substring(0,1));
            d2l = Integer.parseInt(x.substring(1,2));
        }

        if (lives <= 9) {
            d1p = 0;
            d2p = lives;
        } else {
            String x = Integer.toString(lives);
            d1p = Integer.parseInt(x.substring(0,1));
            d2p = Integer.parseInt(x.substring(1,2));
        }

        gr.drawImage(main, w - main.getWidth() - 5, h - heart.getHeight() * 3, Graphics.TOP | Graphics.LEFT);
        
        gr.drawImage(chars[d1l], heart.getWidth() / 2 - chars[0].getWidth() + 3, h - heart.getHeight() - chars[0].getHeight(), Graphics.TOP | Graphics.LEFT);
        gr.drawImage(chars[d2l], heart.getWidth() / 2 + 3, h - heart.getHeight() - chars[0].getHeight(), Graphics.TOP | Graphics.LEFT);
        gr.drawImage(chars[d1p], w - heart.getWidth() / 2 - 3 - chars[0].getWidth(), h - heart.getHeight() - chars[0].getHeight(), Graphics.TOP | Graphics.LEFT);
        gr.drawImage(chars[d2p], w - heart.getWidth() / 2 - 3, h - heart.getHeight() - chars[0].getHeight(), Graphics.TOP | Graphics.LEFT);
    }
}
