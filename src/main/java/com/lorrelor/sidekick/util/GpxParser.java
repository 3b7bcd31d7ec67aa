/*
 * Parses a GPX document held in a string into a GPS object that carries a track name and segments
 * of Location points. parseGpx feeds the string as UTF-8 bytes to an XmlPullParser and descends
 * through readGpx, readTrack, readSegment and readPoint. readElevation, readTime and readText
 * handle leaf values, and skipElement discards everything else. Each reader expects the parser on
 * its own start tag and leaves it on the matching end tag, so the caller's next() moves on to the
 * sibling. Each track overwrites the name and segments, so with several tracks only the last is
 * kept.
 */
package com.lorrelor.sidekick.util;

import android.location.Location;
import android.util.Xml;

import com.lorrelor.sidekick.models.GPS;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GpxParser {
    /**
     * A null namespace makes require and getAttributeValue match plain names, and namespace
     * processing is switched off in parseGpx.
     */
    private static final String ns = null;
    /**
     * readTime tries these two shared formats in order: a numeric offset first, then a literal Z
     * read as UTC.
     */
    public static SimpleDateFormat isoOffsetDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
    public static SimpleDateFormat isoUtcDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    static {
        isoUtcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static GPS parseGpx(String gpx) throws IOException, XmlPullParserException {
        InputStream in = null;
        try {
            in = new ByteArrayInputStream(gpx.getBytes(Charset.forName("UTF-8")));
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, null);
            // Moves from the document start to the first event, so readGpx's require throws
            // XmlPullParserException unless that is the gpx start tag.
            parser.next();
            return readGpx(parser);
        } finally {
            if (in != null)
                in.close();
        }
    }

    private static GPS readGpx(XmlPullParser parser) throws IOException,
            XmlPullParserException {
        GPS gpx = new GPS();

        parser.require(XmlPullParser.START_TAG, ns, "gpx");
        // readTrack or skipElement fully consumes each child, so the first END_TAG reached here is
        // the closing gpx.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG)
                continue;

            String name = parser.getName();
            if (name.equals("trk")) {
                readTrack(parser, gpx);
            } else {
                skipElement(parser);
            }
        }
        return gpx;
    }

    private static void readTrack(XmlPullParser parser, GPS gpx)
            throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, "trk");

        String name = null;
        // A trk with no name leaves the name null, and a trk with no trkseg gives an empty segment
        // list.
        ArrayList<ArrayList<Location>> segments = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG)
                continue;

            switch (parser.getName()) {
                case "name":
                    name = readName(parser);
                    break;
                case "trkseg":
                    segments.add(readSegment(parser));
                    break;
                default:
                    skipElement(parser);
                    break;
            }
        }

        gpx.setName(name);
        gpx.setLocations(segments);
    }

    private static String readName(XmlPullParser parser) throws IOException,
            XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, "name");
        String val = readText(parser);
        parser.require(XmlPullParser.END_TAG, ns, "name");
        return val;
    }

    private static ArrayList<Location> readSegment(XmlPullParser parser)
            throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, "trkseg");
        ArrayList<Location> points = new ArrayList<>();

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG)
                continue;

            String name = parser.getName();
            if (name.equals("trkpt")) {
                points.add(readPoint(parser));
            } else {
                skipElement(parser);
            }
        }
        parser.require(XmlPullParser.END_TAG, ns, "trkseg");
        return points;
    }

    private static Location readPoint(XmlPullParser parser) throws IOException,
            XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, "trkpt");

        Location location = new Location("gpx");
        // A missing lat or lon makes parseDouble throw NullPointerException, and a non-numeric one
        // throws NumberFormatException. Neither is caught here.
        double lat = Double.parseDouble(parser.getAttributeValue(ns, "lat"));
        double lon = Double.parseDouble(parser.getAttributeValue(ns, "lon"));

        location.setLatitude(lat);
        location.setLongitude(lon);

        // A point without ele or time keeps the Location defaults for altitude and time.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG)
                continue;

            switch (parser.getName()) {
                case "ele":
                    location.setAltitude(readElevation(parser));
                    break;
                case "time":
                    location.setTime(readTime(parser));
                    break;
                default:
                    skipElement(parser);
                    break;
            }
        }
        parser.require(XmlPullParser.END_TAG, ns, "trkpt");
        return location;
    }

    private static double readElevation(XmlPullParser parser)
            throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, "ele");
        String elevation = readText(parser);
        // Unparseable or empty elevation text is logged and gives 0.
        double result = 0;
        try {
            result = Double.parseDouble(elevation);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        parser.require(XmlPullParser.END_TAG, ns, "ele");
        return result;
    }

    private static long readTime(XmlPullParser parser) throws IOException,
            XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, "time");
        String timeStr = readText(parser);
        long result = 0;
        try {
            // The offset form is tried first and the UTC form with a literal Z is the fallback. If
            // both fail, the time stays 0.
            result = isoOffsetDateFormat.parse(timeStr).getTime();
        } catch (ParseException e) {
            try {
                result = isoUtcDateFormat.parse(timeStr).getTime();
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        parser.require(XmlPullParser.END_TAG, ns, "time");
        return result;
    }

    private static String readText(XmlPullParser parser) throws IOException,
            XmlPullParserException {
        // An empty element gives an empty string. After text is read, nextTag moves to the closing
        // tag. When the next event is already the closing tag, the parser stays there, so callers'
        // END_TAG checks pass either way.
        String result = "";
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        }
        return result;
    }

    private static void skipElement(XmlPullParser parser)
            throws IOException, XmlPullParserException {
        // Must start on a start tag. depth counts open elements, and the loop stops on this
        // element's own end tag. For <ext><a></a></ext>, a raises depth to 2, its end lowers it to
        // 1, and the closing ext brings it to 0.
        if (parser.getEventType() != XmlPullParser.START_TAG)
            throw new IllegalStateException();
        int depth = 1;

        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }
}
