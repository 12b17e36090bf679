// Stand-in for the device: the frames its cameras "take". A generated star field for where the
// mount points, brighter with longer exposure and higher gain, as JPEG or 16-bit raw, plus
// thumbnails and raw copies of image files.
package stub.device;

import javax.imageio.ImageIO;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Random;

final class SkyImages {

    private SkyImages() {
    }

    /** A gray star field of w x h for the given pointing (RA in hours, Dec in degrees). */
    static BufferedImage starField(int w, int h, double raHours, double decDeg, double expSec, double gain, long noiseSeed) {
        double scale = Math.min(8.0, Math.max(0.05, expSec * Math.pow(10, gain / 200.0)));
        int[] px = new int[w * h];
        Random noise = new Random(noiseSeed);
        int sky = (int) Math.min(120, 8 + 12 * scale);
        for (int i = 0; i < px.length; i++) px[i] = sky + (int) (noise.nextGaussian() * 3);
        // Stars are fixed to the sky: the same pointing gives the same field.
        long cell = Math.round(raHours * 15 * 4) * 100003L + Math.round(decDeg * 4);
        // The stars depend only on the pointing rounded to a quarter of a degree of RA and Dec, so
        // moving the mount by less than that shows the same stars in the same places, unlike the
        // real sky, where the stars shift with the pointing.
        Random stars = new Random(cell);
        int count = 60 + w * h / 8000;
        for (int s = 0; s < count; s++) {
            int cx = stars.nextInt(w);
            int cy = stars.nextInt(h);
            double peak = Math.min(255, (20 + 400 * Math.pow(stars.nextDouble(), 4)) * scale);
            double sigma = 1.0 + stars.nextDouble() * 1.5;
            int r = (int) Math.ceil(sigma * 3);
            for (int y = Math.max(0, cy - r); y < Math.min(h, cy + r + 1); y++) {
                for (int x = Math.max(0, cx - r); x < Math.min(w, cx + r + 1); x++) {
                    double d2 = (x - cx) * (x - cx) + (y - cy) * (y - cy);
                    px[y * w + x] += (int) (peak * Math.exp(-d2 / (2 * sigma * sigma)));
                }
            }
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_GRAY);
        byte[] data = ((java.awt.image.DataBufferByte) img.getRaster().getDataBuffer()).getData();
        for (int i = 0; i < px.length; i++) data[i] = (byte) Math.max(0, Math.min(255, px[i]));
        return img;
    }

    static byte[] jpeg(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            BufferedImage rgb = img;
            if (img.getType() != BufferedImage.TYPE_BYTE_GRAY && img.getType() != BufferedImage.TYPE_INT_RGB) {
                rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
                rgb.getGraphics().drawImage(img, 0, 0, null);
            }
            ImageIO.write(rgb, "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 16-bit little-endian gray samples, one per pixel. */
    static byte[] raw16(BufferedImage img) {
        int w = img.getWidth();
        int h = img.getHeight();
        byte[] out = new byte[w * h * 2];
        int i = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = img.getRGB(x, y);
                int g = ((rgb >> 16 & 0xff) + (rgb >> 8 & 0xff) + (rgb & 0xff)) / 3;
                int v = g * 257;
                out[i++] = (byte) (v & 0xff);
                out[i++] = (byte) (v >> 8 & 0xff);
            }
        }
        return out;
    }

    /** 8-bit gray samples, one byte per pixel, as the guide camera's frames on 4500. */
    static byte[] raw8(BufferedImage img) {
        int w = img.getWidth();
        int h = img.getHeight();
        byte[] out = new byte[w * h];
        int i = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = img.getRGB(x, y);
                out[i++] = (byte) (((rgb >> 16 & 0xff) + (rgb >> 8 & 0xff) + (rgb & 0xff)) / 3);
            }
        }
        return out;
    }

    /** The image in a file, or null when the file is not a readable image. */
    static BufferedImage read(File f) {
        try {
            if (!f.isFile()) return null;
            String n = f.getName().toLowerCase(java.util.Locale.ROOT);
            if (n.endsWith(".fit") || n.endsWith(".fits") || n.endsWith(".fts")) return readFits(f);
            return ImageIO.read(f);
        } catch (IOException e) {
            return null;
        }
    }

    /** A FITS file of one 2-D image, 16-bit (BZERO 32768) gray samples from the image. */
    static byte[] fits(BufferedImage img) {
        int w = img.getWidth();
        int h = img.getHeight();
        StringBuilder header = new StringBuilder();
        for (String card : new String[]{"SIMPLE  =                    T", "BITPIX  =                   16", "NAXIS   =                    2",
                "NAXIS1  = " + String.format("%20d", w), "NAXIS2  = " + String.format("%20d", h),
                "BZERO   =                32768", "BSCALE  =                    1", "END"}) {
            header.append(String.format("%-80s", card));
        }
        while (header.length() % 2880 != 0) header.append(' ');
        int data = w * h * 2;
        byte[] out = new byte[header.length() + (data + 2879) / 2880 * 2880];
        System.arraycopy(header.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII), 0, out, 0, header.length());
        int i = header.length();
        // FITS rows run bottom to top.
        for (int y = h - 1; y >= 0; y--) {
            for (int x = 0; x < w; x++) {
                int rgb = img.getRGB(x, y);
                int v = ((rgb >> 16 & 0xff) + (rgb >> 8 & 0xff) + (rgb & 0xff)) / 3 * 257 - 32768;
                out[i++] = (byte) (v >> 8);
                out[i++] = (byte) v;
            }
        }
        return out;
    }

    private static BufferedImage readFits(File f) throws IOException {
        byte[] b = java.nio.file.Files.readAllBytes(f.toPath());
        int bitpix = 0, w = 0, h = 0;
        double bzero = 0, bscale = 1;
        int pos = 0;
        boolean end = false;
        while (!end && pos + 80 <= b.length) {
            String card = new String(b, pos, 80, java.nio.charset.StandardCharsets.US_ASCII);
            pos += 80;
            String key = card.substring(0, 8).trim();
            String value = card.length() > 10 && card.charAt(8) == '=' ? card.substring(10).split("/")[0].trim() : "";
            switch (key) {
                case "BITPIX": bitpix = Integer.parseInt(value); break;
                case "NAXIS1": w = Integer.parseInt(value); break;
                case "NAXIS2": h = Integer.parseInt(value); break;
                case "BZERO": bzero = Double.parseDouble(value); break;
                case "BSCALE": bscale = Double.parseDouble(value); break;
                case "END": end = true; break;
                default: break;
            }
        }
        // Only BITPIX 8 and 16 are read here: files with 32-bit integer or floating-point samples,
        // which the FITS standard also defines, give null, as if they were not images.
        if (!end || w <= 0 || h <= 0 || (bitpix != 8 && bitpix != 16)) return null;
        pos = (pos + 2879) / 2880 * 2880;
        int bytes = bitpix / 8;
        if (pos + w * h * bytes > b.length) return null;
        // An RGB image, so that getRGB gives the samples back as they are (a gray raster's getRGB would brighten them to sRGB).
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int at = pos + ((h - 1 - y) * w + x) * bytes;
                double v = bitpix == 8 ? (b[at] & 0xff) : (short) ((b[at] << 8) | (b[at + 1] & 0xff));
                v = bzero + bscale * v;
                int g = (int) Math.max(0, Math.min(255, bitpix == 8 ? v : v / 257));
                img.setRGB(x, y, g << 16 | g << 8 | g);
            }
        }
        return img;
    }

    static BufferedImage thumbnail(BufferedImage img, int maxSide) {
        double k = Math.min(1.0, (double) maxSide / Math.max(img.getWidth(), img.getHeight()));
        int w = Math.max(1, (int) (img.getWidth() * k));
        int h = Math.max(1, (int) (img.getHeight() * k));
        BufferedImage t = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = t.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(img, 0, 0, w, h, null);
        g.dispose();
        return t;
    }
}
