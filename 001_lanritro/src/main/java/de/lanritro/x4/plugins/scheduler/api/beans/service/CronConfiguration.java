/*
 * Empty abstract base that lets one field hold any cron repetition setting.
 */
package de.lanritro.x4.plugins.scheduler.api.beans.service;

public abstract class CronConfiguration {

}
