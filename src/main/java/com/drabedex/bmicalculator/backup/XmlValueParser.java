/*
 * Reads typed values from a parsed backup document. parseDocument builds a DOM tree from a stream,
 * getChildElements and getChildElement find direct child elements by tag, and the three parse
 * methods turn an element's text into a number. They convert a missing element or unreadable text
 * into a BackupException whose message is a localized prefix plus the field name, which the
 * restorer adds to its report.
 */
package com.drabedex.bmicalculator.backup;

import android.annotation.TargetApi;
import android.content.Context;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

@TargetApi(value=8)
public final class XmlValueParser
{

    /**
     * A null element, as getChildElement returns for a missing tag, gives the noSuchEntry message;
     * text that Double.parseDouble rejects gives incorrectValue. Surrounding spaces are tolerated
     * here: " 70.5 " reads as 70.5, while "70,5" fails.
     */
    public static double parseDouble(Element element, String name, Context context) throws BackupException
    {
        if(element == null)
            throw new BackupException((new StringBuilder()).append(StringResources.getString(R.string.noSuchEntry, context)).append(name).toString());
        String text = element.getTextContent();
        try
        {
            return Double.parseDouble(text);
        }
        catch(Exception exception)
        {
            throw new BackupException((new StringBuilder()).append(StringResources.getString(R.string.incorrectValue, context)).append(name).toString());
        }
    }

    /**
     * Unlike parseDouble, this rejects spaces around the digits, and values outside the long
     * range, such as 9223372036854775808, fail as incorrect values.
     */
    public static long parseLong(Element element, String name, Context context)
        throws BackupException
    {
        if(element == null)
            throw new BackupException((new StringBuilder()).append(StringResources.getString(R.string.noSuchEntry, context)).append(name).toString());
        String text = element.getTextContent();
        try
        {
            return Long.parseLong(text);
        }
        catch(Exception exception)
        {
            throw new BackupException((new StringBuilder()).append(StringResources.getString(R.string.incorrectValue, context)).append(name).toString());
        }
    }

    /**
     * Follows the same rules as parseLong within the int range, so "2147483648" fails.
     */
    public static int parseInt(Element element, String name, Context context)
        throws BackupException
    {
        if(element == null)
            throw new BackupException((new StringBuilder()).append(StringResources.getString(R.string.noSuchEntry, context)).append(name).toString());
        String text = element.getTextContent();
        try
        {
            return Integer.parseInt(text);
        }
        catch(Exception exception)
        {
            throw new BackupException((new StringBuilder()).append(StringResources.getString(R.string.incorrectValue, context)).append(name).toString());
        }
    }

    /**
     * Any failure to read or parse the stream is reported as a SAXException.
     */
    public static Document parseDocument(InputStream stream) throws SAXException
    {
        try
        {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream);
        }
        catch(SAXException e)
        {
            // A parser error passes through unchanged, keeping its own message.
            throw e;
        }
        catch(Exception e)
        {
            // Other failures, such as an IOException while reading, are wrapped with the original
            // kept as cause.
            throw new SAXException(e);
        }
    }

    /**
     * Only direct children count: a <bmi> record holds a <bmi> value of its own.
     */
    public static Element[] getChildElements(Element parent, String tag)
    {
        List<Element> children = new ArrayList<Element>();
        // A null parent gives an empty array, so lookups can be chained on a missing element
        // without a null check.
        if(parent != null)
            for(Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
                if(node.getNodeType() == Node.ELEMENT_NODE && tag.equals(node.getNodeName()))
                    children.add((Element) node);
        // The result is never null; no match gives a length-zero array.
        return children.toArray(new Element[children.size()]);
    }

    /**
     * The first direct child with that name, or null.
     */
    public static Element getChildElement(Element parent, String tag)
    {
        Element[] children = getChildElements(parent, tag);
        return children.length == 0 ? null : children[0];
    }
}
