package com.lanrelor.rubik.model;

/**
 * 医院动态
 */
public class HospitalDynamicsModel {

}
