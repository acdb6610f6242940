package zj.health.patient.model;

/**
 * The hospital currently chosen (AppContext.hospital).
 */
public class HospitalModel {
}
