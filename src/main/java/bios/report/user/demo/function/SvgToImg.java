/*
 * Converts SVG markup to PNG bytes with Batik. calc accepts the SVG as a String or as a database
 * Clob and passes the text to toImg, which parses it into an SVG DOM and transcodes that DOM to
 * PNG in memory.
 */
package bios.report.user.demo.function;

import bios.report.engine.api.CustomFunction;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.sql.Clob;

import org.apache.batik.dom.svg.SAXSVGDocumentFactory;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.image.PNGTranscoder;
import org.apache.batik.util.XMLResourceDescriptor;
import org.w3c.dom.Document;

/** svg转化为图片字节流
 */
public class SvgToImg extends CustomFunction {

    public Object calc(Object[] args) {

    	Object obj = args[0];
    	String xml = null;
    	if (obj instanceof String) {
    		xml = (String)obj;
    	} else if (obj instanceof Clob) {
    		try {
    			Clob clob = (Clob)obj;
    			// Clob positions start at 1, so this reads the whole value; the int cast limits it
    			// to Integer.MAX_VALUE characters.
    			xml = clob.getSubString(1, (int)clob.length());
    		} catch (Exception e) {
				// Any failure while reading the Clob surfaces as an unchecked exception with this
				// message.
				throw new RuntimeException("读取CLOB大字段出错");
			}
    	}
    	
        return toImg(xml);
    }

    /**
     * Parsing and transcoding failures are rethrown wrapped in RuntimeException, so callers see a
     * single unchecked exception type.
     */
    private byte[] toImg(String xml) {
        try {
            // The SVG document factory needs the SAX parser class that Batik is configured with.
            String parser = XMLResourceDescriptor.getXMLParserClassName();
            SAXSVGDocumentFactory f = new SAXSVGDocumentFactory(parser);
            Document doc = f.createDocument(null, new StringReader(xml));
            PNGTranscoder transcoder = new PNGTranscoder();
            TranscoderInput input = new TranscoderInput(doc);
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            TranscoderOutput output = new TranscoderOutput(bs);
            transcoder.transcode(input, output);
            return bs.toByteArray();
        } catch (Exception e) {
           throw new RuntimeException(e);
        }
    }
}
