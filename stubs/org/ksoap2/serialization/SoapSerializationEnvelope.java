// Stand-in for ksoap2 (not served here): writes bodyOut as a SOAP 1.1 request and parses a reply
// into bodyIn (a SoapObject of SoapPrimitives) or a SoapFault.
package org.ksoap2.serialization;

import android.util.Xml;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class SoapSerializationEnvelope extends SoapEnvelope {
    private final Map<Class<?>, Marshal> marshals = new HashMap<>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void addMapping(String namespace, String name, Class<?> clazz, Marshal marshal) {
        marshals.put(clazz, marshal);
    }

    /** The first value of the reply; a fault is thrown. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject body = (SoapObject) bodyIn;
        return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
    }

    public String write() throws IOException {
        XmlSerializer writer = Xml.newSerializer();
        StringWriter out = new StringWriter();
        writer.setOutput(out);
        writer.startDocument("UTF-8", null);
        writer.setPrefix("v", ENV);
        writer.startTag(ENV, "Envelope");
        writer.startTag(ENV, "Header").endTag(ENV, "Header");
        writer.startTag(ENV, "Body");
        SoapObject body = (SoapObject) bodyOut;
        writer.setPrefix("n0", body.namespace);
        writer.startTag(body.namespace, body.name);
        for (int i = 0; i < body.names.size(); i++) {
            writeValue(writer, body.names.get(i), body.values.get(i));
        }
        writer.endTag(body.namespace, body.name);
        writer.endTag(ENV, "Body");
        writer.endTag(ENV, "Envelope");
        writer.endDocument();
        return out.toString();
    }

    private void writeValue(XmlSerializer writer, String name, Object value) throws IOException {
        if (value instanceof Vector) {
            for (Object item : (Vector<?>) value) {
                writeValue(writer, name, item);
            }
            return;
        }
        writer.startTag("", name);
        Marshal marshal = value == null ? null : marshals.get(value.getClass());
        if (marshal != null) {
            marshal.writeInstance(writer, value);
        } else if (value != null) {
            writer.text(value.toString());
        }
        writer.endTag("", name);
    }

    public void parse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, null);
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG && "Body".equals(parser.getName())) {
                parser.nextTag();
                bodyIn = "Fault".equals(parser.getName()) ? readFault(parser) : readObject(parser);
                return;
            }
        }
        throw new XmlPullParserException("no SOAP Body in the reply");
    }

    private SoapFault readFault(XmlPullParser parser) throws IOException, XmlPullParserException {
        String code = null;
        String text = null;
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            String tag = parser.getName();
            String value = parser.nextText();
            if ("faultcode".equals(tag)) {
                code = value.contains(":") ? value.substring(value.indexOf(':') + 1) : value;
            } else if ("faultstring".equals(tag)) {
                text = value;
            }
        }
        return new SoapFault(code, text);
    }

    private SoapObject readObject(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject result = new SoapObject(parser.getNamespace(), parser.getName());
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            String name = parser.getName();
            result.addProperty(name, new SoapPrimitive(parser.getNamespace(), name, parser.nextText()));
        }
        return result;
    }
}
