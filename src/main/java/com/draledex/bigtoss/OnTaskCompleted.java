package com.draledex.bigtoss;

//declare interface that will act as a callback 
public interface OnTaskCompleted{
    /**
     * Receives a finished task's result; each implementer decides o's type.
     */
    void onTaskCompleted(Object o);
}
