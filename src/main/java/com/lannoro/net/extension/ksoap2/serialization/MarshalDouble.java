/*
 * A ksoap2 Marshal. After register adds the xsd:double mapping to an envelope, that envelope uses
 * readInstance to turn element text into a Double and writeInstance to write a value's toString
 * text.
 */
package com.lannoro.net.extension.ksoap2.serialization;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

/**
 * Writes and reads xsd:double values in SOAP envelopes.
 */
public class MarshalDouble implements Marshal {
    @Override
    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
            throws IOException, XmlPullParserException {
        // nextText reads the element's text; text that parseDouble rejects, such as an empty
        // element, throws NumberFormatException.
        return Double.parseDouble(parser.nextText());
    }

    @Override
    public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
        // For a Double, toString may use exponent form, e.g. 1.0E10, which xsd:double also
        // accepts.
        writer.text(instance.toString());
    }

    @Override
    public void register(SoapSerializationEnvelope envelope) {
        envelope.addMapping(envelope.xsd, "double", Double.class, this);
    }
}
