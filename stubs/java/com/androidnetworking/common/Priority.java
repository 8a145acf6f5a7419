// Stand-in for Fast Android Networking's Priority: recorded on a request but not used for scheduling.
package com.androidnetworking.common;

public enum Priority { LOW, MEDIUM, HIGH, IMMEDIATE }
