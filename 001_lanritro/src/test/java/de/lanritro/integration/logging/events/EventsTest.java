package de.lanritro.integration.logging.events;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.lanritro.integration.logging.events.data.Document;
import de.lanritro.integration.logging.events.data.Fingerprint;
import de.lanritro.integration.logging.events.data.PropertySourceUtils;
import de.lanritro.integration.logging.events.data.X4Result;
import de.lanritro.integration.logging.events.io.JsonWriter;
import de.lanritro.integration.logging.events.support.EventContext;
import de.lanritro.integration.logging.events.support.EventDispatch;
import de.lanritro.integration.logging.events.support.EventFilter;
import de.lanritro.integration.logging.events.support.EventHandler;
import de.lanritro.integration.logging.events.support.EventHandlerMap;
import de.lanritro.integration.logging.events.support.EventHandlerMapFactory;
import de.lanritro.integration.logging.events.support.XmlBasedFactory;

import java.io.ByteArrayInputStream;
import java.lang.invoke.MethodHandles;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import org.dom4j.Element;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class EventsTest {

	static final List<String> SEEN = new ArrayList<>();

	static final Consumer<Throwable> RETHROW = t -> { throw new AssertionError(t); };

	@AfterEach
	void reset() {
		SEEN.clear();
		EventContext.setTime(null);
	}

	/** Handler object: the public one-event methods are its handlers. */
	public static class Handlers {
		private final String name;

		public Handlers(Element config) {
			name = config.attributeValue("name");
		}

		public void any(BasicEvent e) {
			SEEN.add(name + " any " + e.getEventType());
		}

		public void text(CustomEventText e) {
			SEEN.add(name + " text " + e.getEventType());
		}

		public static void map(CustomEventMap e) {
			SEEN.add("static map " + e.getEventType());
		}

		public void notAHandler(String s) {
		}
	}

	/** Passes events of the type named in its configuration; fails without one. */
	public static class TypeFilter implements EventFilter {
		private final String type;

		public TypeFilter(Element config) {
			type = Objects.requireNonNull(config.attributeValue("type"));
		}

		@Override
		public boolean test(Criteria c) {
			return c.event.getEventType().equals(type);
		}
	}

	@Test
	void dispatchRunsMatchingHandlersAndHandsOnTheirFailures() {
		EventDispatch.addHandler(CustomEventText.class, e -> SEEN.add(e.getEventType()),
				Optional.of(c -> !c.event.getEventType().equals("skip")));
		EventDispatch.addHandlers(new EventHandler<>(CustomEventText.class, (CustomEventText e) -> {
			throw new IllegalStateException("failed " + e.getEventType());
		}, Optional.empty()));
		EventDispatch.fireEvent(new CustomEventText("go", null), t -> SEEN.add(t.getMessage()));
		EventDispatch.fireEvent(new CustomEventText("skip", null), t -> SEEN.add(t.getMessage()));
		assertEquals(List.of("go", "failed go", "failed skip"), SEEN);
	}

	@Test
	void factoryMapsMethodsByEventTypeFromExactTypeUp() throws Throwable {
		Element config = org.dom4j.DocumentHelper.createElement("Logger").addAttribute("name", "h");
		EventHandlerMap map = EventHandlerMapFactory.from(new Handlers(config), Optional.empty(), Optional.empty())
				.withAdded(EventHandlerMapFactory.from(new ArrayList<>(
						EventHandlerMapFactory.handlersFrom(Handlers.class, Optional.of(MethodHandles.lookup()), Optional.empty()))));
		map.fireEvent(new CustomEventText("t", "x"), RETHROW);
		map.fireEvent(new CustomEventMap("m", List.of()), RETHROW);
		assertEquals(List.of("h text t", "h any t", "static map m", "h any m"), SEEN);
	}

	@Test
	void xmlFactoryNestsFiltersAndSkipsBrokenEntries() throws Exception {
		String filter = "<Filter class='" + TypeFilter.class.getName() + "'";
		String logger = "<Logger class='" + Handlers.class.getName() + "' name=";
		String xml = "<Events>" + filter + " type='keep'>" + logger + "'inner'/>"
				+ filter + ">" + logger + "'nested'/></Filter></Filter>" // nested filter cannot be made
				+ logger + "'all'/><Logger class='no.such.Handler'/><Logger/></Events>";
		EventHandlerMap map = XmlBasedFactory.createFrom(new ByteArrayInputStream(xml.getBytes(UTF_8)),
				Optional.of(MethodHandles.lookup()));
		map.fireEvent(new CustomEventText("keep", null), RETHROW);
		map.fireEvent(new CustomEventText("drop", null), RETHROW);
		assertEquals(List.of("inner text keep", "nested text keep", "all text keep", "inner any keep", "nested any keep",
				"all any keep", "all text drop", "all any drop"), SEEN);
	}

	@Test
	void jsonWriterWritesEventsWithAndWithoutBlobs() {
		EventContext.setTime(Clock.fixed(Instant.ofEpochMilli(1000), ZoneOffset.UTC));
		byte[] hello = "hello".getBytes(UTF_8);
		CustomEventBinary binary = new CustomEventBinary("bin", new Document("text/plain", null, hello));
		CustomEventText text = new CustomEventText("txt", "a\"\\" + (char) 1 + "\t\n");
		CustomEventMap map = new CustomEventMap("map", List.of(
				PropertySourceUtils.wrapperProperty("fp", Fingerprint.of(hello)),
				PropertySourceUtils.wrapperProperty("r", new X4Result(Duration.ofMillis(5), -1, null)),
				PropertySourceUtils.doubleProperty("avg", Double.NaN)));
		assertEquals(head("bin") + ",\"data.binary\":{\"mimetype\":\"text/plain\",\"encoding\":null,\"content\":\"aGVsbG8=\"}}",
				JsonWriter.writeWithBlobs(binary));
		assertEquals(head("bin") + ",\"data.binary\":{\"mimetype\":\"text/plain\",\"encoding\":null}}",
				JsonWriter.writeWithoutBlobs(binary));
		assertEquals(head("txt") + ",\"data.text\":\"a\\\"\\\\\\u0001\\t\\n\"}", JsonWriter.writeWithoutBlobs(text));
		assertEquals(head("map") + ",\"fp\":{\"length\":5,"
				+ "\"sha_256\":\"2cf24dba5fb0a30e26e83b2ac5b9e29e1b161e5c1fa7425e73043362938b9824\","
				+ "\"gitObjectId\":\"b6fc4c620b67d95f953a5c1c1230aaab5db5a1b0\"},"
				+ "\"r\":{\"duration\":5,\"returnState\":-1,\"returnStateAsText\":\"Failed\",\"resultDocument\":null},\"avg\":null}",
				JsonWriter.writeWithBlobs(map));
	}

	private static String head(String type) {
		return "{\"eventType\":\"" + type + "\",\"timestamp\":{\"ms\":1000,\"iso\":\"1970-01-01T00:00:01\"},"
				+ "\"reportingServerSession\":\"" + EventContext.getServerSession() + "\"";
	}
}
