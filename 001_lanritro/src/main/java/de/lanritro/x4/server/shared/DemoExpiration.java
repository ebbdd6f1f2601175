/*
 * Decides once, at class load, whether and when this build stops working, based on the current
 * version qualifier and a fixed build timestamp, and logs a banner naming the deadline if one is
 * set. isExpired compares the clock with that deadline. throwIfExpired turns a passed deadline
 * into an unchecked DemoExpirationException, which the servlet filter uses to gate requests.
 */
package de.lanritro.x4.server.shared;

import com.google.common.annotations.VisibleForTesting;

import de.lanritro.x4.server.shared.project.beans.Version;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.function.UnaryOperator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DemoExpiration {

	public static class DemoExpirationException extends RuntimeException {

		private static final long serialVersionUID = 9182731589482562166L;

		public DemoExpirationException() {
			super("The demo period has expired.");
		}
	}

	private static final String DEMO_VERSION_ASCII_ART =
			"\n\n" +
					"  ____  U _____ u  __  __    U  ___ u    __     __ U _____ u   ____     ____                U  ___ u  _   _     \r\n" +
					" |  _\"\\ \\| ___\"|/U|' \\/ '|u   \\/\"_ \\/    \\ \\   /\"/u\\| ___\"|/U |  _\"\\ u / __\"| u      ___     \\/\"_ \\/ | \\ |\"|    \r\n" +
					"/| | | | |  _|\"  \\| |\\/| |/   | | | |     \\ \\ / //  |  _|\"   \\| |_) |/<\\___ \\/      |_\"_|    | | | |<|  \\| |>   \r\n" +
					"U| |_| |\\| |___   | |  | |.-,_| |_| |     /\\ V /_,-.| |___    |  _ <   u___) |       | | .-,_| |_| |U| |\\  |u   \r\n" +
					" |____/ u|_____|  |_|  |_| \\_)-\\___/     U  \\_/-(_/ |_____|   |_| \\_\\  |____/>>    U/| |\\u\\_)-\\___/  |_| \\_|    \r\n" +
					"  |||_   <<   >> <<,-,,-.       \\\\         //       <<   >>   //   \\\\_  )(  (__).-,_|___|_,-.  \\\\    ||   \\\\,-. \r\n" +
					" (__)_) (__) (__) (./  \\.)     (__)       (__)     (__) (__) (__)  (__)(__)      \\_)-' '-(_/  (__)   (_\")  (_/\n\n";

	private static final Logger LOGGER = LoggerFactory.getLogger(DemoExpiration.class);

	/**
	 * Null means the build never expires, and this field is only assigned in the static
	 * initializer.
	 */
	private static LocalDateTime expirationDate;

	/**
	 * Because this constant is "off", any qualifier other than those tested below leaves
	 * expirationDate null.
	 */
	private static final String expirationParameter = "off";

	/**
	 * This is parsed as an ISO zoned date-time and converted to local time before the qualifier's
	 * adjustment is applied.
	 */
	@VisibleForTesting
	static final String buildTimestamp = "2022-08-23T13:40:51Z";

	static {
		if (Version.getCurrentVersion().getQualifier().equals("SNAPSHOT")) {
			// SNAPSHOT builds get eight weeks after the build time, and BETA or ALPHA builds get
			// three months.
			expirationDate = calculateExpiration(buildTimestamp, (ldt) -> ldt.plusWeeks(8));
		} else {
			if (Version.getCurrentVersion().getQualifier().equals("BETA")
					|| Version.getCurrentVersion().getQualifier().equals("ALPHA")) {
				expirationDate = calculateExpiration(buildTimestamp, (ldt) -> ldt.plusMonths(3));
			} else {
				if (Version.getCurrentVersion().getQualifier().equals("DEVDAY")) {
					// Keeps the build's local year but moves to month 11, day 30, 23:59:59, so a
					// build made after that moment is expired at once.
					expirationDate = calculateExpiration(buildTimestamp, (ldt) -> ldt.withMonth(11).withDayOfMonth(30).withHour(23)
							.withMinute(59).withSecond(59));
				} else {
					if ("off".equals(expirationParameter)) {
						expirationDate = null;
					} else {
						expirationDate = calculateExpiration(expirationParameter, UnaryOperator.identity());
					}
				}
			}
		}

		if (expirationDate != null) {
			LOGGER.warn(DEMO_VERSION_ASCII_ART
					+ ">>>>>>>>>>>>>>>>>>>>>>>> THIS DEMO VERSION WILL EXPIRE AT: "
					+ DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(expirationDate) + " <<<<<<<<<<<<<<<<<<<<<<<<\n");
		}
	}

	private DemoExpiration() {};

	public static void throwIfExpired() {
		if (isExpired())
			throw new DemoExpirationException();
	}

	public static boolean isExpired() {
		// isAfter is strict, so the build is still valid at exactly the deadline.
		return expirationDate != null && LocalDateTime.now().isAfter(expirationDate);
	}

	private static LocalDateTime calculateExpiration(String text, UnaryOperator<LocalDateTime> modifyFunction) {
		try {
			// The zone conversion uses the system default, so the same timestamp yields different
			// local deadlines on differently configured hosts.
			return modifyFunction.apply(ZonedDateTime.parse(text)
					.withZoneSameInstant(ZoneOffset.systemDefault()).toLocalDateTime());
		} catch (DateTimeParseException e) {
			// an unparsable date lets the demo expire immediately
			return LocalDateTime.now();
		}
	}

}
