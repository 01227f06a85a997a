/*
 * Loads one TrueType font and one image from files resolved through DataDirectory, and keeps them
 * in static fields that the getters return. loadResources must run before the getters, which
 * otherwise return null. Each file name and each error message comes from unmasking one of two
 * strings, picked by a divisibility test on a fresh key. A missing or unreadable font falls back
 * to the default label font, while a failed image leaves the logo null.
 */
package unnamed;

import java.awt.Font;
import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class AssetLoader
{
    /**
     * Both text fonts are derived from the single loaded base font and stay null until
     * loadResources runs.
     */
    private static Font boldFont;
    private static Font largeFont;

    /**
     * Stays null when the image file is missing or fails to load.
     */
    private static Image logo;

    public static void loadResources()
    {
        int key = XorStringMasker.key();
        Font font = loadFont(XorStringMasker.unmask(
            key * 4 % key != 0
                    ? XorStringMasker.unmask(">)vnv#%3c/im1(dkx|%=\u007f\"cjjskv&#86);8`yqn", 122)
                    : "a&9: :1rztskr%2="
        , 2));
        // Font.createFont yields a 1-point font, so the sizes are set here: 14pt bold and 18pt
        // plain.
        boldFont = font.deriveFont(Font.BOLD, 14f);
        largeFont = font.deriveFont(Font.PLAIN, 18f);

        key = XorStringMasker.key();
        logo = loadImage(XorStringMasker.unmask(
            key * 4 % key == 0
                    ? "`%8%!90}jq}&-< "
                    : XorDecryptor.decrypt(65, "{7ihqwy`{>719\" +|1%l* .lq*4abnt}\u007fkm9")
        , 3));
    }

    public static Font getBoldFont()
    {
        return boldFont;
    }

    public static Font getLargeFont()
    {
        return largeFont;
    }

    public static Image getLogo()
    {
        return logo;
    }

    /**
     * A missing file throws so that it reaches the same catch as other errors; both paths print
     * the name and message to standard error and return null.
     */
    private static Image loadImage(String name)
    {
        try
        {
            File file = DataDirectory.resolveFile(name);
            if(!file.exists())
            {
                int key = XorStringMasker.key();
                throw new IOException(String.format(

                    XorStringMasker.unmask(key * 3 % key == 0
                        ? "E7#6wnde) {e+t/1&&y3"
                        : XorDecryptor.decrypt(57, "w.3emf}xcj9>7*8'w,-=>l%4){}}fn=y\")if"), 5)

                , name));
            }
            return new ImageIcon(file.getAbsolutePath()).getImage();
        }
        catch(Exception e)
        {
            int key = XorStringMasker.key();
            System.err.printf(

                XorStringMasker.unmask(key * 3 % key == 0
                        ? "C:?30ip||=~h=5f23*t/!j4#}>H"
                        : StringDecoder.decode("'7>~0?8w3k-z/xt(n8!u7<*nyo +;3t.4 yq", 56), 2)

                    , name, e.getMessage());
            return null;
        }
    }

    /**
     * Works like loadImage, but on any failure it returns the default JLabel font instead of null,
     * so the deriveFont calls in loadResources still get a font.
     */
    private static Font loadFont(String name)
    {
        try
        {
            File file = DataDirectory.resolveFile(name);
            if(!file.exists())
            {
                int key = XorDecryptor.key();
                throw new IOException(String.format(

                    XorDecryptor.decrypt(2, key * 5 % key == 0
                        ? "I{wj#*(a5</)?p35**-o"
                        : StringDecoder.decode("Ma?):-?3!\\vnll* ud!#%t~&b}g 212+}\u00d7\u00b6&", 27))

                    , name));
            }
            return Font.createFont(Font.TRUETYPE_FONT, file);
        }
        catch(Exception e)
        {
            int key = XorDecryptor.key();
            System.err.printf(

                XorDecryptor.decrypt(5, key * 4 % key != 0
                        ? XorDecryptor.decrypt(42, "&%shzfmtkug\u007ffk")
                        : "Qximb+~zn?(&/7x;-)8qs(:%/|\u001e")

                    , name, e.getMessage());
            return new JLabel().getFont();
        }
    }
}
