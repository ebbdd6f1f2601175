/*
 * Flags cron executions in schedule files that still set a start or end date. validate unmarshals
 * the DOM document into a Schedule and walks its execution list. It keeps only the ExecutionCron
 * entries that have either date set and turns each into a WARNING whose text names the cron. If
 * the document cannot be unmarshalled, the result is an empty set rather than an error.
 */
package de.lanritro.x4.server.shared.problem.validators;

import de.lanritro.x4.plugins.scheduler.api.beans.ExecutionCron;
import de.lanritro.x4.plugins.scheduler.api.beans.Schedule;
import de.lanritro.x4.server.shared.problem.rest.beans.ProblemDescription;
import de.lanritro.x4.server.shared.problem.validators.interfaces.XmlDocumentBasedValidator;
import de.lanritro.x4.server.shared.project.beans.FileType;

import java.util.Collections;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.w3c.dom.Document;

public class DeprecatedSchedulerAttributeValidatior implements XmlDocumentBasedValidator {

	@Override
	public boolean handlesFileType(final FileType fileType) {
		return FileType.schedule == fileType;
	}

	@Override
	public Set<ProblemDescription> validate(final Document objectToValidate) {
		// The Optional chain means a failed unmarshal yields Collections.emptySet(), an immutable
		// set, instead of throwing the exception.
		return getScheduleContent(objectToValidate).map(this::validateSchedule).orElse(Collections.emptySet());
	}

	private Set<ProblemDescription> validateSchedule(final Schedule schedule) {
		// Executions that are not crons are dropped by the instanceof filter. A cron with only an
		// end date still counts, because either non-null date is enough.
		return schedule.getExecutionList().stream().filter(ExecutionCron.class::isInstance)
		               .map(ExecutionCron.class::cast).filter(this::containStartOrEndDate)
		               .map(this::createProblem).collect(Collectors.toSet());
	}

	private boolean containStartOrEndDate(final ExecutionCron cron) {
		return cron.getStartDate() != null || cron.getEndDate() != null;
	}

	private Optional<Schedule> getScheduleContent(final Document document) {
		try
		{
			// A new JAXBContext is built on every call. Any JAXBException from creating it or from
			// unmarshalling is turned into Optional.empty().
			final JAXBContext jaxbContext = JAXBContext.newInstance(Schedule.class);
			final Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();

			return Optional.of((Schedule) jaxbUnmarshaller.unmarshal(document));
		}
		catch (final JAXBException e)
		{
			return Optional.empty();
		}
	}

	private ProblemDescription createProblem(final ExecutionCron cron) {
		return new ProblemDescription(getDescription(cron), ProblemDescription.Type.WARNING);
	}

	private String getDescription(final ExecutionCron cron) {
		return String.format("Cron execution [%s] contains deprecated attributes as StartDate and/or EndDate",
				cron.getName());
	}

}
