/*
 * String constants naming the icon keys for function, transfer, converter and connector adapters;
 * the private constructor blocks instantiation.
 */
package de.lanritro.x4.server.shared.adapters;

public final class IconKeys {
	public static final String FUNCTION_ICON_KEY = "function.adapter.icon";
	public static final String TRANSFER_ICON_KEY = "transfer.adapter.icon";
	public static final String CONVERTER_ICON_KEY = "converter.adapter.icon";
	public static final String CONNECTOR_ICON_KEY = "connector.adapter.icon";

	private IconKeys() {

	}
}
