package zj.health.patient.event;

/**
 * Posted on the bus when a task could not deliver what its subscriber waits for.
 */
public class TaskFailEvent {
}
