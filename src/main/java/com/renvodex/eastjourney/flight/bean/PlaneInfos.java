/*
 * Holds one flight record as plain string fields with getters and setters, and renders it through
 * toString as a JSON-style object string. No field is validated or converted: times and dates are
 * kept exactly as the caller passed them. toString reads the fields at call time, so its output
 * follows the latest setter calls.
 */
package com.renvodex.eastjourney.flight.bean;

/**
 * 存储航班信息
 */
public class PlaneInfos {

    /**
     * id, arrAirPort, arrAirPortCode, startTime and arrivalTime start as null, while every other
     * field starts as an empty string, so code reading a fresh instance must allow for both.
     */
    private String id; // 唯一标示符
    private String depairCity="";  //出发城市
    private String depAirPort="";  //出发机场
    private String arrAirCity="";  //到达城市
    private String arrAirPort;     //到达机场
    private String arrAirPortCode; //到达机场符号
    private String startTime;  //预计离开飞行时间
    private String arrivalTime;  //预计到达飞行时间
    private String depAirPortCode="";  //出发机场符号

    private String flightNumber="";   //航班号
    private String flightUnit="";     //飞机型号
    private String arrivalDate = "";  //到达时间
    private String realTime="";       //实况时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepairCity() {
        return depairCity;
    }

    public void setDepairCity(String depairCity) {
        this.depairCity = depairCity;
    }

    public String getDepAirPort() {
        return depAirPort;
    }

    public void setDepAirPort(String depAirPort) {
        this.depAirPort = depAirPort;
    }

    public String getDepAirPortCode() {
        return depAirPortCode;
    }

    public void setDepAirPortCode(String depAirPortCode) {
        this.depAirPortCode = depAirPortCode;
    }

    public void setArrAirPort(String arrAirPort) {
        this.arrAirPort = arrAirPort;
    }

    public String getArrAirPort() {
        return arrAirPort;
    }

    public String getArrAirPortCode() {
        return arrAirPortCode;
    }

    public void setArrAirPortCode(String arrAirPortCode) {
        this.arrAirPortCode = arrAirPortCode;
    }

    public String getArrAirCity() {
        return arrAirCity;
    }

    public void setArrAirCity(String arrAirCity) {
        this.arrAirCity = arrAirCity;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getFlightUnit() {
        return flightUnit;
    }

    public void setFlightUnit(String flightUnit) {
        this.flightUnit = flightUnit;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getRealTime() {
        return realTime;
    }

    public void setRealTime(String realTime) {
        this.realTime = realTime;
    }

    /**
     * The output keys differ from the field names: depairCity becomes depair, arrAirCity arrair,
     * startTime std and arrivalTime sta. Anything parsing this string must use these keys, not the
     * field names. Each value is wrapped in quotes by string concatenation, so a null field comes
     * out as the text null in quotes. For example, a fresh object yields "arrairport":"null" but
     * "depair":"". Only the last pair, real_time, has no trailing comma.
     */
    @Override
    public String toString() {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{").append("\"id\":").append("\"" + id + "\",")
                .append("\"depair\":").append("\"" + depairCity + "\",")
                .append("\"depairport\":").append("\"" + depAirPort + "\",")
                .append("\"depAirportCode\":").append("\"" + depAirPortCode + "\",")

                .append("\"arrair\":").append("\"" + arrAirCity + "\",")
                .append("\"arrairport\":").append("\"" + arrAirPort + "\",")
                .append("\"arrAirportCode\":").append("\"" + arrAirPortCode + "\",")
                .append("\"std\":").append("\"" + startTime + "\",")
                .append("\"arrivaldate\":").append("\"" + arrivalDate + "\",")
                .append("\"sta\":").append("\"" + arrivalTime + "\",")
                .append("\"flight_number\":").append("\"" + flightNumber + "\",")
                .append("\"flight_unit\":").append("\"" + flightUnit + "\",")
                .append("\"real_time\":").append("\"" + realTime + "\"")
                .append("}");

        return stringBuilder.toString();
    }
}
