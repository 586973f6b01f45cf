/*
 * Blocking HTTP helpers: fetch reads a URL's body, and post writes a string body and then reads
 * the response. Both return the body as lines each ended by "\n", and both close their streams in
 * finally blocks. Text is read and written in the platform default charset.
 */
package crypto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

public final class HttpUtil {

    public static StringBuffer fetch(URL url) throws IOException {


        BufferedReader reader = new BufferedReader(
                new InputStreamReader(url.openStream()), 1024);

        StringBuffer result = new StringBuffer();

        try {

            // A body "a\r\nb" comes back as "a\nb\n", and an empty body gives an empty buffer.
            for (String line; (line = reader.readLine()) != null; result
                    .append(line).append("\n"));

        } finally {

            reader.close();

        }

        return result;

    }


    public static StringBuffer post(URL url, String urlParams)
            throws IOException {
        StringBuffer result = new StringBuffer();

        OutputStreamWriter out = null;
        BufferedReader in = null;

        try {
            URLConnection conn = url.openConnection();

            // Enabling output makes the written params the request body, which for an HTTP URL
            // sends the request as a POST.
            conn.setDoOutput(true);

            out = new OutputStreamWriter(conn.getOutputStream());

            out.write(urlParams);

            out.flush();


            in = new BufferedReader(new InputStreamReader(conn.getInputStream()), 1024);


            for (String line; (line = in.readLine()) != null; result
                    .append(line).append("\n"));

        } finally {

            if (out != null)

                out.close();

            if (in != null)

                in.close();

        }


        return result;

    }

}
