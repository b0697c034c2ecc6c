package net.brivibex.simpleuml.plugin.options;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import org.jdom.Element;

/**
 * Option elements (name, value) and the text forms of their values. Each parser returns the given
 * fallback when the text is missing or not of its form.
 */
public class OptionsUtil {
	public static Element createOption(String name, String value) {
		return new Element("option").setAttribute("name", name).setAttribute("value", value == null ? "" : value);
	}

	public static String fontToString(Font font) {
		return font.getName() + "," + font.getStyle() + "," + font.getSize();
	}

	public static Font parseFont(String text, Font fallback) {
		try {
			String[] parts = text.split(",");
			return new Font(parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
		}
		catch (RuntimeException e) {
			return fallback;
		}
	}

	public static String colorToString(Color color) {
		return color == null ? "" : Integer.toString(color.getRGB());
	}

	public static Color parseColor(String text, Color fallback) {
		try {
			return new Color(Integer.parseInt(text), true);
		}
		catch (RuntimeException e) {
			return fallback;
		}
	}

	public static boolean parseBoolean(String text, boolean fallback) {
		return "true".equals(text) ? true : "false".equals(text) ? false : fallback;
	}

	public static int parseInt(String text, int fallback) {
		try {
			return Integer.parseInt(text);
		}
		catch (RuntimeException e) {
			return fallback;
		}
	}

	public static String intArrayToString(int[] values) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; values != null && i < values.length; i++) {
			if (i > 0) text.append(',');
			text.append(values[i]);
		}
		return text.toString();
	}

	public static int[] parseIntArray(String text, int[] fallback) {
		try {
			if (text.length() == 0) return new int[0];
			String[] parts = text.split(",");
			int[] values = new int[parts.length];
			for (int i = 0; i < parts.length; i++) values[i] = Integer.parseInt(parts[i].trim());
			return values;
		}
		catch (RuntimeException e) {
			return fallback;
		}
	}

	public static String dimensionToString(Dimension size) {
		return size.width + "," + size.height;
	}

	public static Dimension parseDimension(String text, Dimension fallback) {
		try {
			String[] parts = text.split(",");
			return new Dimension(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
		}
		catch (RuntimeException e) {
			return fallback;
		}
	}
}
