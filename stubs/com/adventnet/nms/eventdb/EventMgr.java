// Stand-in for the host's event manager: an added event is printed on one line.
package com.adventnet.nms.eventdb;

public class EventMgr
{
	public static EventMgr emgr = new EventMgr();

	public void addEvent(Event e)
	{
		System.out.println("Event " + e.severity + " " + e.alarmCode + " " + e.entity + " : " + e.text
				+ " [" + e.source + ", " + e.displayName + ", " + e.category + ", " + e.eventType + "]");
	}
}
