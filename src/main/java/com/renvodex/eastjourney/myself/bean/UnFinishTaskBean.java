package com.renvodex.eastjourney.myself.bean;

/**
 * A task the user has not finished yet and the easy beans it gives. task_id -1 marks the closing
 * "get more" row.
 */
public class UnFinishTaskBean {

    private int task_id;
    private String task_code;
    private String task_name;
    /** how many times the task can still be done */
    private int task_count;
    private int integral;

    public UnFinishTaskBean(int task_id, String task_code, String task_name, int task_count, int integral) {
        this.task_id = task_id;
        this.task_code = task_code;
        this.task_name = task_name;
        this.task_count = task_count;
        this.integral = integral;
    }

    public int getTask_id() {
        return task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public int getIntegral() {
        return integral;
    }
}
