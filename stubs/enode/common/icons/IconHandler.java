/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.icons;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 * The host's icons; here taken from the look and feel.
 */
public enum IconHandler {
    Warning("OptionPane.warningIcon"),
    OptionPaneWarning("OptionPane.warningIcon");

    private final String lookAndFeelKey;

    IconHandler(String lookAndFeelKey) {
        this.lookAndFeelKey = lookAndFeelKey;
    }

    /**
     * @return the icon scaled to the size
     */
    public ImageIcon newSize(int width, int height) {
        Icon icon = UIManager.getIcon(lookAndFeelKey);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        if (icon != null) {
            BufferedImage full = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(),
                    BufferedImage.TYPE_INT_ARGB);
            icon.paintIcon(null, full.getGraphics(), 0, 0);
            Graphics2D graphics = image.createGraphics();
            graphics.drawImage(full.getScaledInstance(width, height, Image.SCALE_SMOOTH), 0, 0, null);
            graphics.dispose();
        }
        return new ImageIcon(image);
    }
}
