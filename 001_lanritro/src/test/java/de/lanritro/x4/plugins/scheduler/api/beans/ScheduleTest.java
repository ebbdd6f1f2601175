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
import java.util.UUID;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

class ScheduleTest {

	@Test
	void readsAndWritesScheduleFile() throws Exception {
		JAXBContext context = JAXBContext.newInstance(Schedule.class);
		Schedule schedule = (Schedule) context.createUnmarshaller()
				.unmarshal(getClass().getResource("/de/lanritro/x4/plugins/scheduler/nightly.schedule"));

		List<ExecutionBase> executions = schedule.getExecutionList();
		assertEquals(3, executions.size());
		ExecutionStartup startup = assertInstanceOf(ExecutionStartup.class, executions.get(0));
		assertEquals(UUID.fromString("6f1c2a44-0c3e-4b59-9a55-3d0f3c1e7a01"), startup.getId());
		assertTrue(startup.isActive());

		ExecutionCron cron = (ExecutionCron) executions.get(1);
		assertEquals(ExecutionCron.class, cron.getClass());
		assertEquals("0 0 2 * * ?", cron.getCronExpression());
		assertEquals(LocalDate.of(2024, 1, 31), cron.getStartDate());
		assertNull(cron.getEndDate());
		assertEquals("full", cron.getParameterList().get(0).getValue());

		ExecutionCronConfig config = assertInstanceOf(ExecutionCronConfig.class, executions.get(2));
		assertEquals(LocalTime.of(6, 30), config.getFixedTime());
		assertEquals(List.of(Days.MONDAY, Days.FRIDAY),
				((DailyConfiguration) config.getConfiguration()).getRepetitionDays());

		StringWriter written = new StringWriter();
		context.createMarshaller().marshal(schedule, written);
		assertTrue(written.toString().contains("xsi:type=\"CronConfig\""), written.toString());
		Schedule reread = (Schedule) context.createUnmarshaller().unmarshal(new StringReader(written.toString()));
		assertEquals(schedule, reread);
	}

	@Test
	void cronEqualityTakesInheritedFieldsAndSubtypeIntoAccount() {
		ExecutionCron plain = new ExecutionCron();
		plain.setName("a");
		ExecutionCronConfig config = new ExecutionCronConfig();
		config.setName("a");
		ExecutionCronConfig other = new ExecutionCronConfig();
		other.setName("b");

		assertNotEquals(plain, config);
		assertNotEquals(config, plain);
		assertNotEquals(config, other);
		assertNotEquals(config, null);
		other.setName("a");
		assertEquals(config, other);
		assertEquals(config.hashCode(), other.hashCode());
	}
}
