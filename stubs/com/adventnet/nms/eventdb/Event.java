// Stand-in for the host's event.
package com.adventnet.nms.eventdb;

public class Event
{
	String severity, source, displayName, category, entity, text, alarmCode, eventType;

	public void setDefaultSeverity()
	{
		severity = "critical";
	}

	public void setClearSeverity()
	{
		severity = "clear";
	}

	public void setSource(String source)
	{
		this.source = source;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public void setCategory(String category)
	{
		this.category = category;
	}

	public void setEntity(String entity)
	{
		this.entity = entity;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public void setAlarmCode(String alarmCode)
	{
		this.alarmCode = alarmCode;
	}

	public void setEventType(String eventType)
	{
		this.eventType = eventType;
	}
}
