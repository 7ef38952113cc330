/*
 * Stand-in for the pictures' host, which cannot be had here: a small static server on this
 * machine that answers every path under the URLs of the app's asset lists with a plain picture,
 * one solid colour per path (smaller for a "_small" path). The README's start command starts it.
 */
package picturehost;

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

public final class PictureServer {

    /** The port named in the URLs of src/main/assets. */
    public static final int PORT = 8765;

    private PictureServer() {
    }

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] png = picture(path, path.contains("_small") ? 3 : 1);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        server.start();
        return server;
    }

    private static byte[] picture(String path, int shrink) throws IOException {
        BufferedImage image = new BufferedImage(540 / shrink, 960 / shrink, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xFFFF) / 65536f, 0.5f, 0.9f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
