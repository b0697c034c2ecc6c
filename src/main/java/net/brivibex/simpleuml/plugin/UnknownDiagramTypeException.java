package net.brivibex.simpleuml.plugin;

/**
 * A .suml file whose root element names no diagram kind this plug-in draws.
 */
public class UnknownDiagramTypeException extends Exception {
	public UnknownDiagramTypeException(String type) {
		super("Unknown diagram type: " + type);
	}
}
