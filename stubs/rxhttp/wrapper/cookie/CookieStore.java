/*
 * Replacement for RxHttp's cookie store (rxhttp), which no registry here serves: an OkHttp
 * CookieJar that keeps its cookies in its file, one "host<TAB>cookie" line each.
 */
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {

    private final File file;

    public CookieStore(File file) {
        this.file = file;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<String> lines = new ArrayList<>();
        for (Cookie kept : read()) {
            boolean replaced = false;
            for (Cookie cookie : cookies) {
                replaced |= cookie.name().equals(kept.name()) && cookie.domain().equals(kept.domain())
                        && cookie.path().equals(kept.path());
            }
            if (!replaced) {
                lines.add(kept.domain() + "\t" + kept);
            }
        }
        for (Cookie cookie : cookies) {
            lines.add(cookie.domain() + "\t" + cookie);
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : read()) {
            // Expired cookies are filtered out only here, because saveFromResponse writes them
            // back, including one a response sends with a past expiry to remove a cookie; such
            // cookies stay in the file but are never returned.
            if (cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis()) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    private List<Cookie> read() {
        List<Cookie> cookies = new ArrayList<>();
        if (!file.exists()) {
            return cookies;
        }
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                int tab = line.indexOf('\t');
                HttpUrl host = new HttpUrl.Builder().scheme("http").host(line.substring(0, tab)).build();
                Cookie cookie = Cookie.parse(host, line.substring(tab + 1));
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cookies;
    }
}
