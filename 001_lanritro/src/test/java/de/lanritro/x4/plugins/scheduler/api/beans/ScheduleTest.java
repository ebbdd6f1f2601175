/*
 * Checks the JAXB mapping of Schedule. A schedule resource is read into startup, cron and
 * cron-config executions. It is then written with xsi:type marking the subtype and read again into
 * equal values. Equality of ExecutionCron takes in both the inherited fields and the exact
 * subtype. The context is built once per test instance from Schedule.class.
 */
package de.lanritro.x4.plugins.scheduler.api.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lanritro.x4.plugins.scheduler.api.beans.service.DailyConfiguration;
import de.lanritro.x4.plugins.scheduler.api.beans.service.Days;

import java.io.StringReader;
import java.io.StringWriter;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.junit.jupiter.api.Test;

class ScheduleTest {

	private final JAXBContext context;

	ScheduleTest() throws JAXBException {
		context = JAXBContext.newInstance(Schedule.class);
	}

	@Test
	void readsAndWritesScheduleFile() throws Exception {
		Schedule schedule = (Schedule) context.createUnmarshaller()
				.unmarshal(getClass().getResource("/de/lanritro/x4/plugins/scheduler/nightly.schedule"));

		List<ExecutionBase> executions = schedule.getExecutionList();
		assertEquals(3, executions.size());
		assertInstanceOf(ExecutionStartup.class, executions.get(0));

		ExecutionCron cron = (ExecutionCron) executions.get(1);
		// Exact class check: the second entry is a plain cron, not the CronConfig subclass.
		assertEquals(ExecutionCron.class, cron.getClass());
		assertEquals("legacy", cron.getName());
		assertEquals(LocalDate.of(2024, 1, 31), cron.getStartDate());
		// An end date absent from the file is read as null.
		assertNull(cron.getEndDate());

		ExecutionCronConfig config = assertInstanceOf(ExecutionCronConfig.class, executions.get(2));
		assertEquals(LocalTime.of(6, 30), config.getFixedTime());
		assertEquals(List.of(Days.MONDAY, Days.FRIDAY),
				((DailyConfiguration) config.getConfiguration()).getRepetitionDays());

		StringWriter written = new StringWriter();
		context.createMarshaller().marshal(schedule, written);
		// The subtype is written with xsi:type CronConfig, so reading it again creates
		// ExecutionCronConfig.
		assertTrue(written.toString().contains("xsi:type=\"CronConfig\""), written.toString());
		List<ExecutionBase> reread = read(written.toString());
		assertInstanceOf(ExecutionStartup.class, reread.get(0));
		// Only the cron entries are compared by equals; the startup entry is checked by type only.
		assertEquals(executions.subList(1, 3), reread.subList(1, 3));
	}

	@Test
	void cronEqualityTakesInheritedFieldsAndSubtypeIntoAccount() throws JAXBException {
		List<ExecutionBase> crons = read("<Schedule xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
				+ "<Cron><Name>a</Name></Cron><Cron xsi:type=\"CronConfig\"><Name>a</Name></Cron>"
				+ "<Cron xsi:type=\"CronConfig\"><Name>b</Name></Cron><Cron xsi:type=\"CronConfig\"><Name>a</Name></Cron>"
				+ "</Schedule>");
		// The four crons are plain "a", config "a", config "b" and config "a" again, and only
		// entries 1 and 3 should be equal.
		ExecutionBase plain = crons.get(0), config = crons.get(1), other = crons.get(2);

		// Same Name but different classes gives unequal in both directions, so equals checks the
		// exact class.
		assertNotEquals(plain, config);
		assertNotEquals(config, plain);
		// The configs differ only in Name, which comes from the base class, so inherited fields
		// take part in equals.
		assertNotEquals(config, other);
		assertNotEquals(config, null);
		assertEquals(config, crons.get(3));
		// Equal objects must also have equal hash codes.
		assertEquals(config.hashCode(), crons.get(3).hashCode());
	}

	private List<ExecutionBase> read(String xml) throws JAXBException {
		return ((Schedule) context.createUnmarshaller().unmarshal(new StringReader(xml))).getExecutionList();
	}
}
