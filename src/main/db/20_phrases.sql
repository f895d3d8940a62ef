-- Rows of table DailyPhrasesModel (the phrases issue adds the rest).
INSERT INTO DailyPhrasesModel (id, DetailVoice, DetailOriginalText, DetailTranslateText, DetailTranscriptionText, UnitName)
VALUES (1, 'greetings1', '안녕하세요', 'Hello', 'annyeonghaseyo', 'greetings');
